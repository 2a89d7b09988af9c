package com.mobile.meebhoomi;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import m1.ViewFinder;

public class webMainActivity_ViewBinding implements Unbinder {
  private webMainActivity target;

  public webMainActivity_ViewBinding(webMainActivity target, View source) {
    this.target = target;

    target.webview = ViewFinder.findRequiredView(source, R.id.webview, "field 'webview'", WebView.class);
    target.fab = ViewFinder.findRequiredView(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.toolbar = ViewFinder.findRequiredView(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fragment1 = ViewFinder.findRequiredView(source, R.id.fragment1, "field 'fragment1'", FrameLayout.class);
    target.linearLayout = ViewFinder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'", ConstraintLayout.class);
    // Three field names differ from their ids (tahsil1, jilha1, village1). The description string
    // names the field, not the id.
    target.tahsil1 = ViewFinder.findRequiredView(source, R.id.tahsil, "field 'tahsil1'", TextView.class);
    target.jilha1 = ViewFinder.findRequiredView(source, R.id.jilha, "field 'jilha1'", TextView.class);
    target.village1 = ViewFinder.findRequiredView(source, R.id.village, "field 'village1'", TextView.class);
    target.cadView = ViewFinder.findRequiredView(source, R.id.c_adView, "field 'cadView'", LinearLayout.class);
    target.adView = ViewFinder.findRequiredView(source, R.id.adView, "field 'adView'", LinearLayout.class);
    target.img_forward = ViewFinder.findRequiredView(source, R.id.img_forward, "field 'img_forward'", ImageView.class);
    target.img_back = ViewFinder.findRequiredView(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Only the reference to the activity is cleared. The activity's view fields keep their values
    // after unbind.
    target = null;
  }
}
