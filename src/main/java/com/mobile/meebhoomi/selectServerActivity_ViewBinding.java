package com.mobile.meebhoomi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import binding.ClickListener;
import binding.ViewFinder;

/**
 * Binds the home grid. Sixteen tiles each get a field on the target and a click listener. Toolbar,
 * the ad containers and print get fields only.
 */
public class selectServerActivity_ViewBinding implements Unbinder {
  private selectServerActivity target;

  /**
   * One kept reference per clickable tile, assigned in the same order as the lookups below.
   */
  private View aadharView, mapView, map2View, rgistrationView, stampView, areaView, loanView, calanderView, marketView, aView,bView,mView, govtView, webView, passView, regView;

  public selectServerActivity_ViewBinding(selectServerActivity target, View source) {
    this.target = target;

    View view;
    // Each tile goes through the same four steps: look up, cast into the target's field, keep
    // here, attach a listener. The description text names both the field and the method, so keep
    // it in step when either is renamed.
    view = ViewFinder.findRequiredView(source, R.id.ll_aadhar, "field 'll_aadhar' and method 'onViewClicked'");
    target.ll_aadhar = ViewFinder.castView(view, R.id.ll_aadhar, "field 'll_aadhar'", LinearLayout.class);
    aadharView = view;
    // Every tile forwards to the single onViewClicked, which tells tiles apart by view id. A tile
    // added here also needs a matching case there; otherwise its click does nothing.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_map, "field 'll_map' and method 'onViewClicked'");
    target.ll_map = ViewFinder.castView(view, R.id.ll_map, "field 'll_map'", LinearLayout.class);
    mapView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_map2, "field 'll_map2' and method 'onViewClicked'");
    target.ll_map2 = ViewFinder.castView(view, R.id.ll_map2, "field 'll_map2'", LinearLayout.class);
    map2View = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_registration, "field 'll_registration' and method 'onViewClicked'");
    target.ll_registration = ViewFinder.castView(view, R.id.ll_registration, "field 'll_registration'", LinearLayout.class);
    rgistrationView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_stamp, "field 'll_stamp' and method 'onViewClicked'");
    target.ll_stamp = ViewFinder.castView(view, R.id.ll_stamp, "field 'll_stamp'", LinearLayout.class);
    stampView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_area, "field 'll_area' and method 'onViewClicked'");
    target.ll_area = ViewFinder.castView(view, R.id.ll_area, "field 'll_area'", LinearLayout.class);
    areaView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_loan, "field 'll_loan' and method 'onViewClicked'");
    target.ll_loan = ViewFinder.castView(view, R.id.ll_loan, "field 'll_loan'", LinearLayout.class);
    loanView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_calander, "field 'll_calander' and method 'onViewClicked'");
    target.ll_calander = ViewFinder.castView(view, R.id.ll_calander, "field 'll_calander'", LinearLayout.class);
    calanderView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_market, "field 'll_market' and method 'onViewClicked'");
    target.ll_market = ViewFinder.castView(view, R.id.ll_market, "field 'll_market'", LinearLayout.class);
    marketView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_a, "field 'll_a' and method 'onViewClicked'");
    target.ll_a = ViewFinder.castView(view, R.id.ll_a, "field 'll_a'", LinearLayout.class);
    aView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_b, "field 'll_b' and method 'onViewClicked'");
    target.ll_b = ViewFinder.castView(view, R.id.ll_b, "field 'll_b'", LinearLayout.class);
    bView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_m, "field 'll_m' and method 'onViewClicked'");
    target.ll_m = ViewFinder.castView(view, R.id.ll_m, "field 'll_m'", LinearLayout.class);
    mView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // These three are not clickable, so they are assigned without keeping a reference.
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cadView = ViewFinder.findRequiredViewAsType(source, R.id.c_adView, "field 'cadView'", LinearLayout.class);
    target.adView = ViewFinder.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_govt, "field 'll_govt' and method 'onViewClicked'");
    target.ll_govt = ViewFinder.castView(view, R.id.ll_govt, "field 'll_govt'", LinearLayout.class);
    govtView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_web, "field 'll_web' and method 'onViewClicked'");
    target.ll_web = ViewFinder.castView(view, R.id.ll_web, "field 'll_web'", LinearLayout.class);
    webView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_pass, "field 'll_pass' and method 'onViewClicked'");
    target.ll_pass = ViewFinder.castView(view, R.id.ll_pass, "field 'll_pass'", LinearLayout.class);
    passView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_reg, "field 'll_reg' and method 'onViewClicked'");
    target.ll_reg = ViewFinder.castView(view, R.id.ll_reg, "field 'll_reg'", LinearLayout.class);
    regView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // print gets no listener here; its click handler is attached in onCreate.
    target.print = ViewFinder.findRequiredViewAsType(source, R.id.print, "field 'print'", ImageView.class);
  }
}
