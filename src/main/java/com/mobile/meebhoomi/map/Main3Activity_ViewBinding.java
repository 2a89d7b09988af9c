/*
 * Connects Main3Activity's view fields to the views in a source layout and sends taps on the print
 * view to the activity's onViewClicked handler. The constructor looks up each view by id and
 * stores it on the target. unbind nulls those fields and removes the click listener. The binding
 * therefore has to be built before the fields are read, and it can be unbound only once.
 */
package com.mobile.meebhoomi.map;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.mobile.meebhoomi.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Main3Activity_ViewBinding implements Unbinder {
  private Main3Activity target;

  /**
   * Kept so that unbind can take the listener off the same view that received it.
   */
  private View printView;

  @UiThread
  public Main3Activity_ViewBinding(final Main3Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the layout has no view with the
    // id or the view has another type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fragment1 = Utils.findRequiredViewAsType(source, R.id.fragment1, "field 'fragment1'", FrameLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", ConstraintLayout.class);
    // The field names differ from the ids here: tahsil1, jilha1 and village1 take the views with
    // ids tahsil, jilha and village.
    target.tahsil1 = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil1'", TextView.class);
    target.jilha1 = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha1'", TextView.class);
    target.village1 = Utils.findRequiredViewAsType(source, R.id.village, "field 'village1'", TextView.class);
    // The view is fetched untyped first because it both fills the print field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.print, "field 'print' and method 'onViewClicked'");
    target.print = Utils.castView(view, R.id.print, "field 'print'", ImageView.class);
    printView = view;
    // The debouncing listener ignores a repeat tap that arrives while the previous one is still
    // being processed, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main3Activity target = this.target;
    // A second call fails here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.toolbar = null;
    target.fragment1 = null;
    target.linearLayout = null;
    target.tahsil1 = null;
    target.jilha1 = null;
    target.village1 = null;
    target.print = null;
    target.adView = null;

    // The listener is removed so the view no longer holds a reference back to the activity through
    // the anonymous class.
    printView.setOnClickListener(null);
    printView = null;
  }
}
