/*
 * Binds search2Fragment's labels, input field, button and scroll view from the inflated view and
 * routes button taps to the fragment's onClick. unbind nulls every bound field and takes the
 * listener off the button, so the fragment's views are no longer referenced. The fields are filled
 * in the order the lookups run.
 */
package com.mobile.meebhoomi.map;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
   * Kept so that unbind can remove the listener from the same view that received it.
   */
  private View searchButtonView;

  @UiThread
  public search2Fragment_ViewBinding(final search2Fragment target, View source) {
    this.target = target;

    View view;
    target.village = Utils.findRequiredViewAsType(source, R.id.village, "field 'village'", TextView.class);
    target.tahsil = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil'", TextView.class);
    target.jilha = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'", TextView.class);
    target.edtTxt = Utils.findRequiredViewAsType(source, R.id.edt_txt, "field 'edtTxt'", EditText.class);
    // The view is fetched untyped first because it both fills btnSearch and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    searchButtonView = view;
    // The debouncing listener ignores a repeat tap that arrives while the previous one is still
    // being processed, so one quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    search2Fragment target = this.target;
    // A second unbind fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.village = null;
    target.tahsil = null;
    target.jilha = null;
    target.edtTxt = null;
    target.btnSearch = null;
    target.scroll = null;

    // Removing the listener breaks the button's reference back to the fragment.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
