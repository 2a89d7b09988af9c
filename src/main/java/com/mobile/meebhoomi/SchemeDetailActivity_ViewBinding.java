/*
 * Connects SchemeDetailActivity's six bound fields, image, button text, description, title, ad
 * container and toolbar, to views in the inflated layout. Each id is looked up in source as a
 * required view and cast to the field's type. The result is assigned straight into the activity,
 * which is why those fields cannot be private.
 */
package com.mobile.meebhoomi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class SchemeDetailActivity_ViewBinding implements Unbinder {
  private SchemeDetailActivity target;

  public SchemeDetailActivity_ViewBinding(SchemeDetailActivity target, View source) {
    this.target = target;

    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textGo = Utils.findRequiredViewAsType(source, R.id.textGo, "field 'textGo'", TextView.class);
    target.txt_desc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txt_desc'", TextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Only clears the activity reference. The views stay assigned to the activity's fields.
    target = null;
  }
}
