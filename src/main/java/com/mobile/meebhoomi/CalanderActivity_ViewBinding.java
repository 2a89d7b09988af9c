package com.mobile.meebhoomi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import binding.ViewFinder;

/**
 * Binds CalanderActivity's annotated fields. The pager and arrow buttons are absent because the
 * activity looks them up itself.
 */
public class CalanderActivity_ViewBinding implements Unbinder {
  private CalanderActivity target;

  public CalanderActivity_ViewBinding(CalanderActivity target, View source) {
    this.target = target;

    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cadView = ViewFinder.findRequiredViewAsType(source, R.id.c_adView, "field 'cadView'", LinearLayout.class);
    target.adView = ViewFinder.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
    target.img_qureka = ViewFinder.findRequiredViewAsType(source, R.id.img_qureka, "field 'img_qureka'", ImageView.class);
  }
}
