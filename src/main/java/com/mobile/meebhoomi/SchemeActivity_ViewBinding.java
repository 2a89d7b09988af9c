/*
 * Connects SchemeActivity's three bound fields to views in the inflated layout. The constructor
 * finds each id in source, casts it to the field's type and assigns it straight into the activity.
 * For that reason the fields must stay non-private.
 */
package com.mobile.meebhoomi;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class SchemeActivity_ViewBinding implements Unbinder {
  private SchemeActivity target;

  public SchemeActivity_ViewBinding(SchemeActivity target, View source) {
    this.target = target;

    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Only drops the activity reference. The activity's fields still hold their views.
    target = null;
  }
}
