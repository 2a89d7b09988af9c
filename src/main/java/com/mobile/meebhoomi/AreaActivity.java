/*
 * Converts an area value typed into one field into another unit and shows the result in a second
 * field. It converts again whenever the text or either unit choice changes. Nine source radio
 * buttons and nine target radio buttons each set a unit label and, when there is input, pass both
 * checked buttons' texts and the input to convert, which hands them to an AreaUnitConverter. The
 * text watcher does the same using the checked button of each group. Leaving by back key or
 * toolbar arrow first hides the keyboard, then shows a loaded interstitial ad and finishes only
 * after that ad is dismissed or fails, or at once when none is loaded.
 */
package com.mobile.meebhoomi;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import base.BaseActivity;

import util.AdManager;
import util.AreaUnitConverter;
import util.BannerAdLoader;
import util.ToastUtil;
import util.UnitConverter;

import com.google.android.gms.ads.AdCallback;
import com.google.android.gms.ads.AdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AreaActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cardView)
    CardView cardView;
    /**
     * radio1 to radio9 are the source-unit choices: each listener takes its own button text as the
     * from unit and the checked button of radioGrpMain1 as the to unit.
     */
    @BindView(R.id.radio_1)
    RadioButton radio1;
    @BindView(R.id.radio_2)
    RadioButton radio2;
    @BindView(R.id.radio_3)
    RadioButton radio3;
    @BindView(R.id.radio_4)
    RadioButton radio4;
    @BindView(R.id.radio_5)
    RadioButton radio5;
    @BindView(R.id.radio_6)
    RadioButton radio6;
    @BindView(R.id.radio_7)
    RadioButton radio7;
    @BindView(R.id.radio_8)
    RadioButton radio8;
    @BindView(R.id.radio_9)
    RadioButton radio9;
    /**
     * Read by the target buttons and the text watcher to find the checked source button; its
     * checked id is resolved with findViewById to get the unit text.
     */
    @BindView(R.id.radioGrp_main)
    RadioGroup radioGrpMain;
    @BindView(R.id.cardView1)
    CardView cardView1;
    @BindView(R.id.radioGrp_main1)
    RadioGroup radioGrpMain1;
    /**
     * radio11 to radio19 are the target-unit choices, whose listeners read the source from
     * radioGrpMain.
     */
    @BindView(R.id.radio_11)
    RadioButton radio11;
    @BindView(R.id.radio_12)
    RadioButton radio12;
    @BindView(R.id.radio_13)
    RadioButton radio13;
    @BindView(R.id.radio_14)
    RadioButton radio14;
    @BindView(R.id.radio_15)
    RadioButton radio15;
    @BindView(R.id.radio_16)
    RadioButton radio16;
    @BindView(R.id.radio_17)
    RadioButton radio17;
    @BindView(R.id.radio_18)
    RadioButton radio18;
    @BindView(R.id.radio_19)
    RadioButton radio19;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout constraintLayout2;
    @BindView(R.id.guideline10)
    Guideline guideline10;
    /**
     * Input field: its text watcher drives conversion, and every radio listener reads its text as
     * the value to convert.
     */
    @BindView(R.id.edt_txt1)
    EditText edtTxt1;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.textView11)
    TextView textView11;
    /**
     * Container handed to BannerAdLoader at the end of onCreate.
     */
    @BindView(R.id.adView)
    LinearLayout adView;
    @BindView(R.id.c_adView)
    LinearLayout cadView;
    /**
     * Shows the units label of the chosen target unit, set by the radio11 to radio19 listeners.
     */
    @BindView(R.id.textView5)
    TextView textTo;
    /**
     * Output field, written only by convert and blanked when the input becomes empty.
     */
    @BindView(R.id.edt_txt2)
    EditText edtTxt2;
    @BindView(R.id.guideline8)
    Guideline guideline8;
    @BindView(R.id.print)
    ImageView print;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.textView9)
    TextView textView9;
    /**
     * Shows the units label of the chosen source unit, set by the radio1 to radio9 listeners.
     */
    @BindView(R.id.textView6)
    TextView textFrom;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.guideline9)
    Guideline guideline9;
    /**
     * The activity itself, used for the toast and as the context for both ad loaders.
     */
    Context context;
    private static AreaActivity instance;
    /**
     * Created and loaded at the end of onCreate; showAdThenClose asks it for the interstitial when
     * the user leaves.
     */
    AdManager adManager;
    /**
     * Unit numbers for the chosen source and target, set by the radio listeners to the same number
     * they use to pick the label, starting at 1 (Acre) and 2 (Hectare).
     */
    int fromUnit = 1, toUnit = 2;
    /**
     * Created in onCreate before the listeners are attached; convert passes every request through
     * it.
     */
    private UnitConverter converter;
    /**
     * Labels for textFrom and textTo, indexed by unit number. The listeners only use indices 1 to
     * 9, so the numbers follow the button order radio1 to radio9 and radio11 to radio19.
     */
    String[] units = {"", "Acre", "Hectare", "Sq. Kilometre", "Sq. Metre", "Sq. Centimetre", "Sq. Mile", "Sq. Yard", "Sq. Foot", "Sq. Inch"};

    /**
     * Asks the input method manager to hide the soft keyboard for the window holding the toolbar.
     * Any exception is swallowed, so the exit path that calls this carries on.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * Clears both hints, parses the value and writes the converter's result into edtTxt2. fromUnit
     * and toUnit here are the button label texts, not the int fields they shadow. Text that is not
     * a number even with the prefix makes parseDouble throw NumberFormatException. For example,
     * the watcher passes "012" for input "12", and this parses "0012" as 12.0.
     */
    public void convert(String fromUnit, String toUnit, String value) {
        edtTxt1.setHint("");
        edtTxt2.setHint("");
        // The "0" prefix lets a lone "." from the radio listeners parse as 0.0, as in the text
        // watcher.
        Double enteredTemp = Double.parseDouble("0" + value.toString());
        // The converter receives the two labels exactly as the buttons show them, and the returned
        // double is the value displayed.
        double multiplyFactor = converter.convert(fromUnit, toUnit, enteredTemp);
        // Concatenation with an empty string uses Double's text form, so very small or very large
        // results show in exponent notation, such as 1.0E-4.
        edtTxt2.setText("" + multiplyFactor);
    }

    /**
     * super.onBackPressed is not called here, so back leaves the screen only through closeActivity
     * once the ad flow ends.
     */
    @Override
    public void onBackPressed() {
        hideKeyboard();
        // shows the interstitial ad (if loaded) before closing
        showAdThenClose();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        // Binding must follow setContentView, because ButterKnife looks up the views in the
        // inflated layout.
        ButterKnife.bind(this);
        context = AreaActivity.this;
        // The toolbar's navigation arrow follows the same exit path as the back key, hiding the
        // keyboard before the ad is shown.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                onBackPressed();
            }
        });
        // getInstance returns the most recently created AreaActivity, or null if none has been
        // created yet or it has been destroyed.
        instance = this;
        // Made before any listener can fire, since each listener ends in convert.
        converter = new AreaUnitConverter();
        // Focus starts on the input field so the user can type at once.
        edtTxt1.requestFocus();
        // In a RadioGroup, checking a button also fires the listener of the button it replaces,
        // with isChecked false. The guard below lets only the newly checked button update the
        // label and convert, while both calls clear the hints.
        radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edtTxt1.setHint("");
                edtTxt2.setHint("");
                if (isChecked) {
                    textFrom.setText(units[1]);
                    fromUnit = 1;
                    // Converts again only when there is input. Unlike the text watcher, this path
                    // does not reject zero, so an input of "0" shows the converter's result for
                    // 0.0.
                    if (edtTxt1.getText().toString().length() > 0) {
                        // The target is whatever is checked in radioGrpMain1 at this moment, so
                        // changing the source keeps the current target.
                        int to = radioGrpMain1.getCheckedRadioButtonId();
                        RadioButton radioButtonTo = findViewById(to);
                        String fromStr = radio1.getText().toString();
                        String toStr = radioButtonTo.getText().toString();
                        convert(fromStr, toStr, edtTxt1.getText().toString());
                    }
                }

            }
        });
        // radio2 to radio9 repeat radio1's listener, differing only in the units index and
        // fromUnit value (2 to 9) and in which button's text is sent as the source.
        radio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edtTxt1.setHint("");
                edtTxt2.setHint("");
                if (isChecked) {
                    textFrom.setText(units[2]);
                    fromUnit = 2;
                    if (edtTxt1.getText().toString().length() > 0) {
                        int to = radioGrpMain1.getCheckedRadioButtonId();
                        RadioButton radioButtonTo = findViewById(to);
                        String fromStr = radio2.getText().toString();
                        String toStr = radioButtonTo.getText().toString();
                        convert(fromStr, toStr, edtTxt1.getText().toString());
                    }
                }

            }
        });
        radio3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edtTxt1.setHint("");
                edtTxt2.setHint("");
                if (isChecked) {
                    textFrom.setText(units[3]);
                    fromUnit = 3;
                    if (edtTxt1.getText().toString().length() > 0) {
                        int to = radioGrpMain1.getCheckedRadioButtonId();
                        RadioButton radioButtonTo = findViewById(to);
                        String fromStr = radio3.getText().toString();
                        String toStr = radioButtonTo.getText().toString();
                        convert(fromStr, toStr, edtTxt1.getText().toString());
                    }
                }
            }
        });
        radio4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edtTxt1.setHint("");
                edtTxt2.setHint("");
                if (isChecked) {
                    textFrom.setText(units[4]);
                    fromUnit = 4;
                    if (edtTxt1.getText().toString().length() > 0) {
                        int to = radioGrpMain1.getCheckedRadioButtonId();
                        RadioButton radioButtonTo = findViewById(to);
                        String fromStr = radio4.getText().toString();
                        String toStr = radioButtonTo.getText().toString();
                        convert(fromStr, toStr, edtTxt1.getText().toString());
                    }
                }
            }
        });
        radio5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edtTxt1.setHint("");
                edtTxt2.setHint("");
                if (isChecked) {
                    textFrom.setText(units[5]);
                    fromUnit = 5;
                    if (edtTxt1.getText().toString().length() > 0) {
                        int to = radioGrpMain1.getCheckedRadioButtonId();
                        RadioButton radioButtonTo = findViewById(to);
                        String fromStr = radio5.getText().toString();
                        String toStr = radioButtonTo.getText().toString();
                        convert(fromStr, toStr, edtTxt1.getText().toString());
                    }
                }
            }
        });
        radio6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edtTxt1.setHint("");
                edtTxt2.setHint("");
                if (isChecked) {
                    textFrom.setText(units[6]);
                    fromUnit = 6;
                    if (edtTxt1.getText().toString().length() > 0) {
                        int to = radioGrpMain1.getCheckedRadioButtonId();
                        RadioButton radioButtonTo = findViewById(to);
                        String fromStr = radio6.getText().toString();
                        String toStr = radioButtonTo.getText().toString();
                        convert(fromStr, toStr, edtTxt1.getText().toString());
                    }
                }
            }
        });
        radio7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edtTxt1.setHint("");
                edtTxt2.setHint("");
                if (isChecked) {
                    textFrom.setText(units[7]);
                    fromUnit = 7;
                    if (edtTxt1.getText().toString().length() > 0) {
                        int to = radioGrpMain1.getCheckedRadioButtonId();
                        RadioButton radioButtonTo = findViewById(to);
                        String fromStr = radio7.getText().toString();
                        String toStr = radioButtonTo.getText().toString();
                        convert(fromStr, toStr, edtTxt1.getText().toString());
                    }
                }
            }
        });
        radio8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edtTxt1.setHint("");
                edtTxt2.setHint("");
                if (isChecked) {
                    textFrom.setText(units[8]);
                    fromUnit = 8;
                    if (edtTxt1.getText().toString().length() > 0) {
                        int to = radioGrpMain1.getCheckedRadioButtonId();
                        RadioButton radioButtonTo = findViewById(to);
                        String fromStr = radio8.getText().toString();
                        String toStr = radioButtonTo.getText().toString();
                        convert(fromStr, toStr, edtTxt1.getText().toString());
                    }
                }
            }
        });
        radio9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edtTxt1.setHint("");
                edtTxt2.setHint("");
                if (isChecked) {
                    textFrom.setText(units[9]);
                    fromUnit = 9;
                    if (edtTxt1.getText().toString().length() > 0) {
                        int to = radioGrpMain1.getCheckedRadioButtonId();
                        RadioButton radioButtonTo = findViewById(to);
                        String fromStr = radio9.getText().toString();
                        String toStr = radioButtonTo.getText().toString();
                        convert(fromStr, toStr, edtTxt1.getText().toString());
                    }
                }
            }
        });
        // Target-side counterpart: it sets textTo and toUnit, then reads the source from
        // radioGrpMain. radio11 to radio19 set toUnit and textTo to units 1 to 9 in order.
        radio11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edtTxt1.setHint("");
                edtTxt2.setHint("");
                if (isChecked) {
                    textTo.setText(units[1]);
                    toUnit = 1;
                    if (edtTxt1.getText().toString().length() > 0) {
                        int from = radioGrpMain.getCheckedRadioButtonId();
                        RadioButton radioButtonFrom = findViewById(from);
                        String toStr = radio11.getText().toString();
                        String fromStr = radioButtonFrom.getText().toString();
                        convert(fromStr, toStr, edtTxt1.getText().toString());
                    }
                }
            }
        });
        radio12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edtTxt1.setHint("");
                edtTxt2.setHint("");
                if (isChecked) {
                    textTo.setText(units[2]);
                    toUnit = 2;
                    if (edtTxt1.getText().toString().length() > 0) {
                        int from = radioGrpMain.getCheckedRadioButtonId();
                        RadioButton radioButtonFrom = findViewById(from);
                        String toStr = radio12.getText().toString();
                        String fromStr = radioButtonFrom.getText().toString();
                        convert(fromStr, toStr, edtTxt1.getText().toString());
                    }
                }
            }
        });
        radio13.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edtTxt1.setHint("");
                edtTxt2.setHint("");
                if (isChecked) {
                    textTo.setText(units[3]);
                    toUnit = 3;
                    if (edtTxt1.getText().toString().length() > 0) {
                        int from = radioGrpMain.getCheckedRadioButtonId();
                        RadioButton radioButtonFrom = findViewById(from);
                        String toStr = radio13.getText().toString();
                        String fromStr = radioButtonFrom.getText().toString();
                        convert(fromStr, toStr, edtTxt1.getText().toString());
                    }
                }
            }
        });
        radio14.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edtTxt1.setHint("");
                edtTxt2.setHint("");
                if (isChecked) {
                    textTo.setText(units[4]);
                    toUnit = 4;
                    if (edtTxt1.getText().toString().length() > 0) {
                        int from = radioGrpMain.getCheckedRadioButtonId();
                        RadioButton radioButtonFrom = findViewById(from);
                        String toStr = radio4.getText().toString();
                        String fromStr = radioButtonFrom.getText().toString();
                        convert(fromStr, toStr, edtTxt1.getText().toString());
                    }
                }
            }
        });
        radio15.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edtTxt1.setHint("");
                edtTxt2.setHint("");
                if (isChecked) {
                    textTo.setText(units[5]);
                    toUnit = 5;
                    if (edtTxt1.getText().toString().length() > 0) {
                        int from = radioGrpMain.getCheckedRadioButtonId();
                        RadioButton radioButtonFrom = findViewById(from);
                        String toStr = radio15.getText().toString();
                        String fromStr = radioButtonFrom.getText().toString();
                        convert(fromStr, toStr, edtTxt1.getText().toString());
                    }
                }
            }
        });
        radio16.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edtTxt1.setHint("");
                edtTxt2.setHint("");
                if (isChecked) {
                    textTo.setText(units[6]);
                    toUnit = 6;
                    if (edtTxt1.getText().toString().length() > 0) {
                        int from = radioGrpMain.getCheckedRadioButtonId();
                        RadioButton radioButtonFrom = findViewById(from);
                        String toStr = radio16.getText().toString();
                        String fromStr = radioButtonFrom.getText().toString();
                        convert(fromStr, toStr, edtTxt1.getText().toString());
                    }
                }
            }
        });
        radio17.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edtTxt1.setHint("");
                edtTxt2.setHint("");
                if (isChecked) {
                    textTo.setText(units[7]);
                    toUnit = 7;
                    if (edtTxt1.getText().toString().length() > 0) {
                        int from = radioGrpMain.getCheckedRadioButtonId();
                        RadioButton radioButtonFrom = findViewById(from);
                        String toStr = radio17.getText().toString();
                        String fromStr = radioButtonFrom.getText().toString();
                        convert(fromStr, toStr, edtTxt1.getText().toString());
                    }
                }
            }
        });
        radio18.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edtTxt1.setHint("");
                edtTxt2.setHint("");
                if (isChecked) {
                    textTo.setText(units[8]);
                    toUnit = 8;
                    if (edtTxt1.getText().toString().length() > 0) {
                        int from = radioGrpMain.getCheckedRadioButtonId();
                        RadioButton radioButtonFrom = findViewById(from);
                        String toStr = radio18.getText().toString();
                        String fromStr = radioButtonFrom.getText().toString();
                        convert(fromStr, toStr, edtTxt1.getText().toString());
                    }
                }
            }
        });
        radio19.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edtTxt1.setHint("");
                edtTxt2.setHint("");
                if (isChecked) {
                    textTo.setText(units[9]);
                    toUnit = 9;
                    if (edtTxt1.getText().toString().length() > 0) {
                        int from = radioGrpMain.getCheckedRadioButtonId();
                        RadioButton radioButtonFrom = findViewById(from);
                        String toStr = radio19.getText().toString();
                        String fromStr = radioButtonFrom.getText().toString();
                        convert(fromStr, toStr, edtTxt1.getText().toString());
                    }
                }
            }
        });
        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
        edtTxt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text is converted or rejected, and empty text resets the output.
                if (s.toString().length() > 0) {
                    // The same "0" prefix makes "." parse as 0.0 and "5" parse as 5.0.
                    double enteredValue = Double.parseDouble("0" + s.toString());
                    // A value of zero, such as "0", "." or "0.0", shows a toast instead of
                    // converting, and edtTxt2 keeps its previous text.
                    if (enteredValue > 0) {
                        // fromStr comes from radioGrpMain and toStr from radioGrpMain1, the same
                        // source and target groups the radio listeners use, so the text watcher
                        // and the radio buttons convert in the same direction.
                        int from = radioGrpMain.getCheckedRadioButtonId();
                        int to = radioGrpMain1.getCheckedRadioButtonId();
                        RadioButton radioButtonFrom = findViewById(from);
                        RadioButton radioButtonTo = findViewById(to);
                        String fromStr = radioButtonFrom.getText().toString();
                        String toStr = radioButtonTo.getText().toString();
                        // The prefixed string is passed on and convert adds one more "0", so input
                        // "2.5" becomes "02.5" and then "002.5", still 2.5.
                        convert(fromStr, toStr, "0" + s.toString());
                    } else {
                        ToastUtil.show(context, "Please enter value");
                    }
                } else {
                    // Clearing the input blanks the result and both hints.
                    edtTxt2.setText("");
                    edtTxt2.setHint("");
                    edtTxt1.setHint("");
                }
            }
        });
        // Ads load last, after the views and listeners exist. adManager must be set before
        // showAdThenClose runs, which back navigation triggers.
        adManager = new AdManager(context);
        adManager.load();
        // Loads a banner into the adView container; this activity keeps no reference to the loader
        // afterwards.
        BannerAdLoader bannerAd = new BannerAdLoader(context, adView);
        bannerAd.load();

    }

    /**
     * The static field is written only in onCreate and onDestroy, which both run on the main
     * thread.
     */
    public static AreaActivity getInstance() {
        return instance;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A destroyed screen is released, unless a newer one has taken its place.
        if (instance == this) {
            instance = null;
        }
    }


    /**
     * Runs on the UI thread, so it can be called from any thread. When no interstitial is loaded,
     * the activity finishes at once. Otherwise finishing waits for the ad's dismissal or failure
     * callback.
     */
    public void showAdThenClose() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The ad is fetched at the moment of leaving, so an interstitial that finished
                // loading after onCreate is still shown.
                InterstitialAd interstitialAdMob = adManager.getInterstitialAd();
                if (interstitialAdMob != null) {
                    // The callback is attached before show, so dismissal, a failure to show and
                    // the shown event all reach it. Both end events lead to closeActivity.
                    interstitialAdMob.setCallback(new AdCallback() {
                        @Override
                        public void onAdDismissed() {
                            closeActivity();
                        }

                        @Override
                        public void onAdFailedToShow(AdError adError) {
                            closeActivity();
                        }

                        @Override
                        public void onAdShowed() {
                            // Reports the display to adManager; the screen stays open until the ad
                            // is dismissed.
                            adManager.onAdShown();
                        }
                    });
                    // The ad is shown over this activity as its host.
                    interstitialAdMob.show(AreaActivity.this);
                } else {
                    closeActivity();
                }
            }
        });
    }

    /**
     * Single exit point for the back flow: both ad end callbacks and the branch with no ad finish
     * the activity here.
     */
    public void closeActivity() {
        finish();
    }
}
