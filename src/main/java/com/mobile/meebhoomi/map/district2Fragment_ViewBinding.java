/*
 * Binds district2Fragment's RecyclerView from the inflated view and clears it in unbind. unbind
 * can run only once.
 */
package com.mobile.meebhoomi.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mobile.meebhoomi.R;

import butterknife.internal.Utils;

public class district2Fragment_ViewBinding implements Unbinder {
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
    // Fails on a second call because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryList = null;
  }
}
