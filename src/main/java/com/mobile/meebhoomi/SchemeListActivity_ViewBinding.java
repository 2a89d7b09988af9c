/*
 * Connects SchemeListActivity's recycler, toolbar and ad container fields to views in the inflated
 * layout. Each view is looked up in source as a required view, cast to the field's type and
 * assigned straight into the activity.
 */
package com.mobile.meebhoomi;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class SchemeListActivity_ViewBinding implements Unbinder {
  private SchemeListActivity target;

  public SchemeListActivity_ViewBinding(SchemeListActivity target, View source) {
    this.target = target;

    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Only releases the activity reference. The bound fields keep their views.
    target = null;
  }
}
