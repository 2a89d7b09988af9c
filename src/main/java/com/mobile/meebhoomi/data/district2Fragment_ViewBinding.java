/*
 * Fills district2Fragment's categoryList from the source view by resource id and nulls it again on
 * unbind; the lookup throws if that id is missing.
 */
package com.mobile.meebhoomi.data;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mobile.meebhoomi.R;

import butterknife.internal.Utils;

public class district2Fragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the null check in unbind relies on that.
   */
  private district2Fragment target;

  @UiThread
  public district2Fragment_ViewBinding(district2Fragment target, View source) {
    this.target = target;

    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    district2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind throws IllegalStateException from the check above.
    this.target = null;

    target.categoryList = null;
  }
}
