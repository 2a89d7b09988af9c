/*
 * Binds ri2Fragment's list and its three labels from the inflated view and nulls them in unbind.
 * Each lookup throws, naming the field, if the layout lacks the id or holds another view type. A
 * second unbind throws because the target has already been cleared.
 */
package com.mobile.meebhoomi.map;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mobile.meebhoomi.R;

import butterknife.internal.Utils;

public class ri2Fragment_ViewBinding implements Unbinder {
  private ri2Fragment target;

  @UiThread
  public ri2Fragment_ViewBinding(ri2Fragment target, View source) {
    this.target = target;

    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.jilha = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'", TextView.class);
    target.tahsil = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil'", TextView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ri2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryList = null;
    target.jilha = null;
    target.tahsil = null;
    target.txtLabel = null;
  }
}
