package com.mobile.meebhoomi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import binding.ViewFinder;

import butterknife.Unbinder;

public class SchemeDetailActivity_ViewBinding implements Unbinder {
  private SchemeDetailActivity target;

  public SchemeDetailActivity_ViewBinding(SchemeDetailActivity target, View source) {
    this.target = target;

    target.adView = ViewFinder.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textGo = ViewFinder.findRequiredViewAsType(source, R.id.textGo, "field 'textGo'", TextView.class);
    target.txt_desc = ViewFinder.findRequiredViewAsType(source, R.id.txt_desc, "field 'txt_desc'", TextView.class);
    target.txt_title = ViewFinder.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.img = ViewFinder.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }
}
