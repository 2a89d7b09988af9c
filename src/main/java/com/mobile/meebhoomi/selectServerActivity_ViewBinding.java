/*
 * Wires selectServerActivity to its layout. For each of the sixteen tiles it finds the view by id,
 * stores it in the activity's field typed as LinearLayout and in a private field here, and
 * attaches a debouncing click listener that forwards to onViewClicked. The toolbar, both ad
 * containers and the print icon are only looked up and assigned. Construction must happen after
 * the layout is set, since every lookup is required and fails when an id is missing.
 */
package com.mobile.meebhoomi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class selectServerActivity_ViewBinding implements Unbinder {
  private selectServerActivity target;

  /**
   * One holder per clickable tile, filled in the order the tiles are bound below; unbind() leaves
   * them as they are.
   */
  private View aadharView, mapView, map2View, rgistrationView, stampView, areaView, loanView, calanderView, marketView, aView,bView,mView, govtView, webView, passView, regView;

  public selectServerActivity_ViewBinding(selectServerActivity target, View source) {
    this.target = target;

    View view;
    // The description string becomes part of the error if the view is absent, which is why it
    // names both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_aadhar, "field 'll_aadhar' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout, so changing a tile's type in the layout
    // breaks binding here rather than at the first use of the field.
    target.ll_aadhar = Utils.castView(view, R.id.ll_aadhar, "field 'll_aadhar'", LinearLayout.class);
    aadharView = view;
    // ButterKnife's debouncing listener ignores a click that follows another before the main
    // thread has re-enabled clicks, so a quick double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target here is the constructor parameter, not the field, so clicks keep reaching the
        // activity even after unbind() clears the field.
        target.onViewClicked(view);
      }
    });
    // Every tile block repeats the same find, cast, store and listen steps; only the id, field and
    // holder change, and all of them forward to the one switch in onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_map, "field 'll_map' and method 'onViewClicked'");
    target.ll_map = Utils.castView(view, R.id.ll_map, "field 'll_map'", LinearLayout.class);
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map2, "field 'll_map2' and method 'onViewClicked'");
    target.ll_map2 = Utils.castView(view, R.id.ll_map2, "field 'll_map2'", LinearLayout.class);
    map2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_registration, "field 'll_registration' and method 'onViewClicked'");
    target.ll_registration = Utils.castView(view, R.id.ll_registration, "field 'll_registration'", LinearLayout.class);
    rgistrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stamp, "field 'll_stamp' and method 'onViewClicked'");
    target.ll_stamp = Utils.castView(view, R.id.ll_stamp, "field 'll_stamp'", LinearLayout.class);
    stampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'll_area' and method 'onViewClicked'");
    target.ll_area = Utils.castView(view, R.id.ll_area, "field 'll_area'", LinearLayout.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loan, "field 'll_loan' and method 'onViewClicked'");
    target.ll_loan = Utils.castView(view, R.id.ll_loan, "field 'll_loan'", LinearLayout.class);
    loanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_calander, "field 'll_calander' and method 'onViewClicked'");
    target.ll_calander = Utils.castView(view, R.id.ll_calander, "field 'll_calander'", LinearLayout.class);
    calanderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_market, "field 'll_market' and method 'onViewClicked'");
    target.ll_market = Utils.castView(view, R.id.ll_market, "field 'll_market'", LinearLayout.class);
    marketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // ll_a, ll_b and ll_m are separate views but share the handler, which tells them apart by id
    // to pick server mode 1, 2 or 3.
    view = Utils.findRequiredView(source, R.id.ll_a, "field 'll_a' and method 'onViewClicked'");
    target.ll_a = Utils.castView(view, R.id.ll_a, "field 'll_a'", LinearLayout.class);
    aView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_b, "field 'll_b' and method 'onViewClicked'");
    target.ll_b = Utils.castView(view, R.id.ll_b, "field 'll_b'", LinearLayout.class);
    bView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_m, "field 'll_m' and method 'onViewClicked'");
    target.ll_m = Utils.castView(view, R.id.ll_m, "field 'll_m'", LinearLayout.class);
    mView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // No listener is attached to these three; the activity sets the toolbar's navigation click
    // itself in onCreate.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cadView = Utils.findRequiredViewAsType(source, R.id.c_adView, "field 'cadView'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
    // Bound after the toolbar and ad views; the order of lookups has no effect because each one
    // searches the same source view independently.
    view = Utils.findRequiredView(source, R.id.ll_govt, "field 'll_govt' and method 'onViewClicked'");
    target.ll_govt = Utils.castView(view, R.id.ll_govt, "field 'll_govt'", LinearLayout.class);
    govtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_web, "field 'll_web' and method 'onViewClicked'");
    target.ll_web = Utils.castView(view, R.id.ll_web, "field 'll_web'", LinearLayout.class);
    webView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pass, "field 'll_pass' and method 'onViewClicked'");
    target.ll_pass = Utils.castView(view, R.id.ll_pass, "field 'll_pass'", LinearLayout.class);
    passView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Last tile; with it, all sixteen ids listed in the activity's @OnClick are wired here.
    view = Utils.findRequiredView(source, R.id.ll_reg, "field 'll_reg' and method 'onViewClicked'");
    target.ll_reg = Utils.castView(view, R.id.ll_reg, "field 'll_reg'", LinearLayout.class);
    regView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // print is bound only as a field; the activity attaches its click listener in onCreate after
    // binding.
    target.print = Utils.findRequiredViewAsType(source, R.id.print, "field 'print'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Only the activity reference is dropped; views and listeners set above stay attached.
    target = null;
  }
}
