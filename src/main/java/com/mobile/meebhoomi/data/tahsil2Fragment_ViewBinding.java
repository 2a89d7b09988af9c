/*
 * Binds tahsil2Fragment's categoryList and jilha by resource id from the source view and nulls
 * both on unbind; a missing id makes the lookup throw.
 */
package com.mobile.meebhoomi.data;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mobile.meebhoomi.R;

import butterknife.internal.Utils;

public class tahsil2Fragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the null check in unbind relies on that.
   */
  private tahsil2Fragment target;

  @UiThread
  public tahsil2Fragment_ViewBinding(tahsil2Fragment target, View source) {
    this.target = target;

    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.jilha = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tahsil2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so calling unbind again throws IllegalStateException from the
    // check above.
    this.target = null;

    target.categoryList = null;
    target.jilha = null;
  }
}
