/*
 * Binds each @BindView field of webMainActivity by looking up its id under the given root view,
 * the way ButterKnife's generated binders do. The ids tahsil, jilha and village map to fields
 * ending in 1. unbind only drops the activity reference.
 */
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

import butterknife.internal.Utils;

public class webMainActivity_ViewBinding implements Unbinder {
  private webMainActivity target;

  public webMainActivity_ViewBinding(webMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another class, quoting the
    // field name. A layout change therefore fails at bind time, not at first use.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fragment1 = Utils.findRequiredViewAsType(source, R.id.fragment1, "field 'fragment1'", FrameLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", ConstraintLayout.class);
    target.tahsil1 = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil1'", TextView.class);
    target.jilha1 = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha1'", TextView.class);
    target.village1 = Utils.findRequiredViewAsType(source, R.id.village, "field 'village1'", TextView.class);
    target.cadView = Utils.findRequiredViewAsType(source, R.id.c_adView, "field 'cadView'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
    target.img_forward = Utils.findRequiredViewAsType(source, R.id.img_forward, "field 'img_forward'", ImageView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The activity's view fields stay assigned; only this binder's reference is cleared, and a
    // second call simply sets null again.
    target = null;
  }
}
