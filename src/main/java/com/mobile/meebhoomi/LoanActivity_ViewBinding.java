/*
 * Binds LoanActivity's fields to views in its layout and wires the search button to the activity's
 * onClick. Each lookup throws if its id is missing or its view has another type, and unbind only
 * clears the activity reference.
 */
package com.mobile.meebhoomi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoanActivity_ViewBinding implements Unbinder {
  private LoanActivity target;

  /**
   * Holds the button the listener was attached to; unbind leaves both this field and the listener
   * in place.
   */
  private View btnSearchView;

  public LoanActivity_ViewBinding(final LoanActivity target, View source) {
    this.target = target;

    target.print = Utils.findRequiredViewAsType(source, R.id.print, "field 'print'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.edtTxtLoan = 
        Utils.findRequiredViewAsType(source, R.id.edt_txt_loan, "field 'edtTxtLoan'", EditText.class);
    target.edtTxtInt = Utils.findRequiredViewAsType(source, R.id.edt_txt_int, "field 'edtTxtInt'", EditText.class);
    target.edtTxtTerm = Utils.findRequiredViewAsType(source, R.id.edt_txt_term, "field 'edtTxtTerm'", EditText.class);
    // Looked up once as a plain View, so the same object is cast for the field and given the click
    // listener; the text names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread has run
    // the re-enable step posted by the previous click, so a quick double tap runs the calculation
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
          target.onClick();
      }
    });
    target.edtTxt1 = Utils.findRequiredViewAsType(source, R.id.edt_txt_1, "field 'edtTxt1'", EditText.class);
    target.edtTxt2 = Utils.findRequiredViewAsType(source, R.id.edt_txt_2, "field 'edtTxt2'", EditText.class);
    target.edtTxt3 = Utils.findRequiredViewAsType(source, R.id.edt_txt_3, "field 'edtTxt3'", EditText.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.cadView = Utils.findRequiredViewAsType(source, R.id.c_adView, "field 'cadView'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
