package com.mobile.meebhoomi;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewFinder;

import butterknife.Unbinder;

public class SchemeActivity_ViewBinding implements Unbinder {
  private SchemeActivity target;

  public SchemeActivity_ViewBinding(SchemeActivity target, View source) {
    this.target = target;

    target.recyclerList = ViewFinder.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adView = ViewFinder.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
  }
}
