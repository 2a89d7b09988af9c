/*
 * Finds the twelve views search2Fragment declares, by resource id in the inflated source, and
 * assigns them to the fragment's fields; unbind clears them again. The search button also gets a
 * debouncing click listener that calls target.onClick, so the fragment's button handler works only
 * after this binding has run. A second unbind on the same binding throws IllegalStateException.
 */
package com.mobile.meebhoomi.data;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mobile.meebhoomi.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class search2Fragment_ViewBinding implements Unbinder {
  private search2Fragment target;

  /**
   * Holds the button view so that unbind can remove its click listener after the target field has
   * been nulled.
   */
  private View viewBtnSearch;

  @UiThread
  public search2Fragment_ViewBinding(final search2Fragment target, View source) {
    this.target = target;

    View view;
    target.village = Utils.findRequiredViewAsType(source, R.id.village, "field 'village'", TextView.class);
    target.tahsil = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil'", TextView.class);
    target.jilha = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'", TextView.class);
    target.val = Utils.findRequiredViewAsType(source, R.id.val, "field 'val'", TextView.class);
    target.edtTxt = Utils.findRequiredViewAsType(source, R.id.edt_txt, "field 'edtTxt'", AutoCompleteTextView.class);
    // This lookup throws if btn_search is absent from the layout, as does each
    // findRequiredViewAsType call.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    viewBtnSearch = view;
    // Rapid repeat taps are filtered before doClick reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.radio11 = Utils.findRequiredViewAsType(source, R.id.radio_11, "field 'radio11'", RadioButton.class);
    target.radio12 = Utils.findRequiredViewAsType(source, R.id.radio_12, "field 'radio12'", RadioButton.class);
    target.radio13 = Utils.findRequiredViewAsType(source, R.id.radio_13, "field 'radio13'", RadioButton.class);
    target.radio21 = Utils.findRequiredViewAsType(source, R.id.radio_21, "field 'radio21'", RadioButton.class);
    target.radio22 = Utils.findRequiredViewAsType(source, R.id.radio_22, "field 'radio22'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    search2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the null check above catches a repeated unbind.
    this.target = null;

    target.village = null;
    target.tahsil = null;
    target.jilha = null;
    target.val = null;
    target.edtTxt = null;
    target.btnSearch = null;
    target.scroll = null;
    target.radio11 = null;
    target.radio12 = null;
    target.radio13 = null;
    target.radio21 = null;
    target.radio22 = null;

    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
