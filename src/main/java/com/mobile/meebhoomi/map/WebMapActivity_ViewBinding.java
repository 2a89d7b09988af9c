/*
 * Binds WebMapActivity's toolbar, floating button, ad container and print icon from a source
 * layout, and clears them again in unbind. No click listeners are set here. The activity attaches
 * its own in onCreate, and the WebView is found separately there.
 */
package com.mobile.meebhoomi.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobile.meebhoomi.R;

import butterknife.internal.Utils;

public class WebMapActivity_ViewBinding implements Unbinder {
  private WebMapActivity target;

  @UiThread
  public WebMapActivity_ViewBinding(WebMapActivity target, View source) {
    this.target = target;

    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
    // findRequiredViewAsType throws, naming the field, if the id is missing or has another view
    // type.
    target.print = Utils.findRequiredViewAsType(source, R.id.print, "field 'print'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebMapActivity target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;
    target.toolbar = null;
    target.adView = null;
    target.print = null;
  }
}
