/*
 * Looks up each view of AreaActivity's layout by id in the given root view and assigns it to the
 * matching AreaActivity field, so the activity can use its text inputs, two radio groups, cards
 * and ad containers once binding is done. Every lookup is required: a missing id or a view of
 * another type stops the constructor with an exception whose message quotes the field text passed
 * in. Construction does all the binding; unbind only releases this object's hold on the activity.
 */
package com.mobile.meebhoomi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class AreaActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind has something to release; the constructor writes every view field through
   * its parameter, not through this field.
   */
  private AreaActivity target;

  /**
   * The source must already hold the inflated layout, since each id below is looked up once and
   * never retried.
   */
  public AreaActivity_ViewBinding(AreaActivity target, View source) {
    this.target = target;

    target.print = Utils.findRequiredViewAsType(source, R.id.print, "field 'print'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.guideline8 = Utils.findRequiredViewAsType(source, R.id.guideline8, "field 'guideline8'", Guideline.class);
    // Field and id names differ here: textFrom is bound to textView6 and, on the next line, textTo
    // to textView5, so renaming either id in the layout means editing these lines, not the field
    // names.
    target.textFrom = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textFrom'", TextView.class);
    target.textTo = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textTo'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.guideline9 = Utils.findRequiredViewAsType(source, R.id.guideline9, "field 'guideline9'", Guideline.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    // Both edit texts are bound as EditText, so the layout must declare them as EditText or a
    // subclass of it.
    target.edtTxt1 = Utils.findRequiredViewAsType(source, R.id.edt_txt1, "field 'edtTxt1'", EditText.class);
    target.edtTxt2 = Utils.findRequiredViewAsType(source, R.id.edt_txt2, "field 'edtTxt2'", EditText.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    // Nine buttons, radio_1 to radio_9, are bound before radioGrpMain; the second set bound after
    // it starts at radio_11, and there is no radio_10 lookup.
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio_1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio_2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio_3, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio_4, "field 'radio4'", RadioButton.class);
    target.radio5 = Utils.findRequiredViewAsType(source, R.id.radio_5, "field 'radio5'", RadioButton.class);
    target.radio6 = Utils.findRequiredViewAsType(source, R.id.radio_6, "field 'radio6'", RadioButton.class);
    target.radio7 = Utils.findRequiredViewAsType(source, R.id.radio_7, "field 'radio7'", RadioButton.class);
    target.radio8 = Utils.findRequiredViewAsType(source, R.id.radio_8, "field 'radio8'", RadioButton.class);
    target.radio9 = Utils.findRequiredViewAsType(source, R.id.radio_9, "field 'radio9'", RadioButton.class);
    target.radioGrpMain = Utils.findRequiredViewAsType(source, R.id.radioGrp_main, "field 'radioGrpMain'", RadioGroup.class);
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.radio11 = Utils.findRequiredViewAsType(source, R.id.radio_11, "field 'radio11'", RadioButton.class);
    target.radio12 = Utils.findRequiredViewAsType(source, R.id.radio_12, "field 'radio12'", RadioButton.class);
    target.radio13 = Utils.findRequiredViewAsType(source, R.id.radio_13, "field 'radio13'", RadioButton.class);
    target.radio14 = Utils.findRequiredViewAsType(source, R.id.radio_14, "field 'radio14'", RadioButton.class);
    target.radio15 = Utils.findRequiredViewAsType(source, R.id.radio_15, "field 'radio15'", RadioButton.class);
    target.radio16 = Utils.findRequiredViewAsType(source, R.id.radio_16, "field 'radio16'", RadioButton.class);
    target.radio17 = Utils.findRequiredViewAsType(source, R.id.radio_17, "field 'radio17'", RadioButton.class);
    target.radio18 = Utils.findRequiredViewAsType(source, R.id.radio_18, "field 'radio18'", RadioButton.class);
    target.radio19 = Utils.findRequiredViewAsType(source, R.id.radio_19, "field 'radio19'", RadioButton.class);
    // The RadioGroup type is checked here too, so replacing this container with a plain layout
    // would fail when binding rather than at first use.
    target.radioGrpMain1 = Utils.findRequiredViewAsType(source, R.id.radioGrp_main1, "field 'radioGrpMain1'", RadioGroup.class);
    target.guideline10 = Utils.findRequiredViewAsType(source, R.id.guideline10, "field 'guideline10'", Guideline.class);
    target.cardView1 = Utils.findRequiredViewAsType(source, R.id.cardView1, "field 'cardView1'", CardView.class);
    target.cadView = Utils.findRequiredViewAsType(source, R.id.c_adView, "field 'cadView'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Only the binder's reference is cleared; every view field set on the activity above keeps its
    // value, and calling this again just stores null again.
    target = null;
  }
}
