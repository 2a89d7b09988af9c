/*
 * Binds the thank-you screen: the exit button, linearLayout2 and the rate button all forward
 * debounced clicks to the activity's onClick, which must tell them apart by id, while the rating
 * bar is only assigned.
 */
package com.mobile.meebhoomi;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class thankYouActivity_ViewBinding implements Unbinder {
  private thankYouActivity target;

  private View btnExitView;
  private View linearLayout2View;
  private View btnRateView;

  public thankYouActivity_ViewBinding(thankYouActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onClick'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Uses the constructor parameter, so clicks still reach the activity after unbind() clears
        // the field.
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2' and method 'onClick'");
    target.linearLayout2 = Utils.castView(view, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    linearLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.rateBar = Utils.findRequiredViewAsType(source, R.id.rateBar, "field 'rateBar'", RatingBar.class);
    // The rate button gets a listener but no field, so the activity can react to it but holds no
    // reference to it.
    view = Utils.findRequiredView(source, R.id.btn_rate, "method 'onClick'");
    btnRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    target = null;
  }
}
