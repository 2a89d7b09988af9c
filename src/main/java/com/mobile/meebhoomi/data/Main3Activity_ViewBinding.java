/*
 * Looks up each view Main3Activity needs in the inflated source view by resource id, stores it in
 * the matching target field, and clears those fields again on unbind. The print image is the only
 * view that also gets a click listener, and that listener passes the clicked view to
 * target.onViewClicked. The constructor must run before the activity uses these fields. A second
 * unbind on the same binding throws IllegalStateException.
 */
package com.mobile.meebhoomi.data;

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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobile.meebhoomi.R;
import com.pdfview.PDFView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Main3Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private Main3Activity target;

  /**
   * Kept so unbind can remove the print view's click listener after the target's own field has
   * been cleared.
   */
  private View viewPrint;

  @UiThread
  public Main3Activity_ViewBinding(final Main3Activity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.pdfview = Utils.findRequiredViewAsType(source, R.id.pdfview, "field 'pdfview'", PDFView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fragment1 = Utils.findRequiredViewAsType(source, R.id.fragment1, "field 'fragment1'", FrameLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", ConstraintLayout.class);
    // Field names and ids differ here: tahsil1, jilha1 and village1 receive the views with ids
    // tahsil, jilha and village.
    target.tahsil1 = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil1'", TextView.class);
    target.jilha1 = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha1'", TextView.class);
    target.village1 = Utils.findRequiredViewAsType(source, R.id.village, "field 'village1'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // Each required lookup throws if source has no view with this id, so a layout that lacks one
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.print, "field 'print' and method 'onViewClicked'");
    target.print = Utils.castView(view, R.id.print, "field 'print'", ImageView.class);
    viewPrint = view;
    // The debouncing listener filters rapid repeat taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind call fails the null check above.
    this.target = null;

    target.webview = null;
    target.pdfview = null;
    target.toolbar = null;
    target.fragment1 = null;
    target.linearLayout = null;
    target.tahsil1 = null;
    target.jilha1 = null;
    target.village1 = null;
    target.fab = null;
    target.print = null;
    target.adView = null;

    viewPrint.setOnClickListener(null);
    viewPrint = null;
  }
}
