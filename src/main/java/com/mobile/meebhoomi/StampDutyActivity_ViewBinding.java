/*
 * Binds StampDutyActivity's layout views to its fields and wires btn_search to its onClick method.
 * The constructor looks up each view by id and assigns it straight into the target's fields. That
 * direct assignment means those fields must stay accessible from this package. unbind reverses the
 * work, nulling every field and removing the click listener.
 */
package com.mobile.meebhoomi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StampDutyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value here marks the bindings as already released.
   */
  private StampDutyActivity target;

  /**
   * Holds the button on its own so unbind can remove the listener after the target's btnSearch
   * field has been nulled.
   */
  private View searchView;

  public StampDutyActivity_ViewBinding(StampDutyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing or the
    // view has another type. The quoted text is what that message reports.
    target.print = Utils.findRequiredViewAsType(source, R.id.print, "field 'print'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtTxt = Utils.findRequiredViewAsType(source, R.id.edt_txt, "field 'edtTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    searchView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not run the
    // calculation twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.edtTxt1 = Utils.findRequiredViewAsType(source, R.id.edt_txt_1, "field 'edtTxt1'", EditText.class);
    target.edtTxt2 = Utils.findRequiredViewAsType(source, R.id.edt_txt_2, "field 'edtTxt2'", EditText.class);
    target.edtTxt3 = Utils.findRequiredViewAsType(source, R.id.edt_txt_3, "field 'edtTxt3'", EditText.class);
    target.edtTxt4 = Utils.findRequiredViewAsType(source, R.id.edt_txt_4, "field 'edtTxt4'", EditText.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", Spinner.class);
    target.cadView = Utils.findRequiredViewAsType(source, R.id.c_adView, "field 'cadView'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StampDutyActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.print = null;
    target.toolbar = null;
    target.edtTxt = null;
    target.btnSearch = null;
    target.edtTxt1 = null;
    target.edtTxt2 = null;
    target.edtTxt3 = null;
    target.edtTxt4 = null;
    target.category = null;
    target.cadView = null;
    target.adView = null;

    // Detaching the listener drops its reference to the activity through target.onClick.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
