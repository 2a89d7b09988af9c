/*
 * Drives a stamp-duty calculator screen: the user types a consideration value, picks a category in
 * the spinner, and a tap on the search button fills four read-only style fields with three charges
 * and their sum. Views are attached by ButterKnife in onCreate, and the spinner listener records
 * the chosen index and clears old results. Leaving the screen, by the back key or the toolbar
 * arrow, hides the keyboard and goes through showAdThenExit. That method shows the interstitial
 * prepared in onCreate, if there is one, before finishing.
 */
package com.mobile.meebhoomi;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import util.AdManager;
import util.BannerAdLoader;
import util.ToastUtil;

public class StampDutyActivity extends base.BaseActivity {
    /**
     * Set to this activity in onCreate; passed to toasts and both ad loaders.
     */
    Context context;

    /**
     * Created and loaded in onCreate; showAdThenExit reads its interstitial, so the back path
     * relies on onCreate having run first.
     */
    AdManager adLoader;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    //banner add
    @BindView(R.id.c_adView)
    LinearLayout cadView;
    @BindView(R.id.adView)
    LinearLayout adView;

    @BindView(R.id.edt_txt)
    EditText edtTxt;
    @BindView(R.id.edt_txt_1)
    EditText edtTxt1;
    @BindView(R.id.edt_txt_2)
    EditText edtTxt2;
    @BindView(R.id.edt_txt_3)
    EditText edtTxt3;
    @BindView(R.id.edt_txt_4)
    EditText edtTxt4;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.print)
    ImageView print;
    @BindView(R.id.category)
    Spinner category;

    /**
     * Spinner position that selects the rate branch in onClick; stays 0 until the listener reports
     * a selection.
     */
    int selectedIndex = 0;

    /**
     * Any view in the window supplies the token that hideSoftInputFromWindow needs, so the toolbar
     * serves. Every exception is swallowed so that back handling and the calculation never fail
     * because of the keyboard.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

    /**
     * Does not call super, so the activity finishes only through closeActivity, after the ad or at
     * once when no ad is ready.
     */
    @Override
    public void onBackPressed() {
        hideKeyboard();
        showAdThenExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stamp_duty);
        ButterKnife.bind(this);
        context = this;
        // The toolbar arrow takes the same path as the hardware back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                onBackPressed();
            }
        });

        category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Clearing the four result fields keeps figures computed for the previous category
                // from showing beside the new selection.
                selectedIndex = i;
                edtTxt1.setText("");
                edtTxt2.setText("");
                edtTxt3.setText("");
                edtTxt4.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        adLoader = new AdManager(context);
        adLoader.load();

        new BannerAdLoader(context, adView).load();

    }

    /**
     * Reached through the listener that StampDutyActivity_ViewBinding puts on btn_search.
     */
    @OnClick
    public void onClick() {
        // Prefixing "0" lets a blank field parse as 0, so it reaches this toast instead of
        // throwing. "12.5" becomes "012.5", which parses to the same value.
        if (Double.parseDouble("0" + edtTxt.getText().toString()) <= 0) {
            ToastUtil.show(context, "Please enter Consideration value");
        } else {

            double considerationValue = Double.parseDouble("0" + edtTxt.getText().toString());
            // Each branch fills the result fields in order: stamp, additional, the third charge,
            // then the total. An index outside 0–4 leaves the fields untouched, but the keyboard
            // is still hidden.
            switch (selectedIndex) {
                case 0:
                    // Example: a consideration of 100000 gives 5000 + 1500 + 1000 = 7500 in the
                    // total field.
                    double stamp = considerationValue * 0.05;
                    double additional = considerationValue * 0.015;
                    double BSF = considerationValue * 0.01;
                    double total = stamp + additional + BSF;
                    edtTxt1.setText(String.valueOf(stamp));
                    edtTxt2.setText(String.valueOf(additional));
                    edtTxt3.setText(String.valueOf(BSF));
                    edtTxt4.setText(String.valueOf(total));
                    break;
                case 1:
                    double stamp1 = considerationValue * 0.02;
                    // Branches 1, 3 and 4 put 0.0 in the additional field.
                    double additional1 = considerationValue * 0.0;
                    double BSF1 = considerationValue * 0.005;
                    double total1 = stamp1 + additional1 + BSF1;
                    edtTxt1.setText(String.valueOf(stamp1));
                    edtTxt2.setText(String.valueOf(additional1));
                    edtTxt3.setText(String.valueOf(BSF1));
                    edtTxt4.setText(String.valueOf(total1));
                    break;
                case 2:
                    double stamp2 = considerationValue * 0.05;
                    double additional2 = considerationValue * 0.015;
                    double BSF2 = considerationValue * 0.005;
                    double total2 = stamp2 + additional2 + BSF2;
                    edtTxt1.setText(String.valueOf(stamp2));
                    edtTxt2.setText(String.valueOf(additional2));
                    edtTxt3.setText(String.valueOf(BSF2));
                    edtTxt4.setText(String.valueOf(total2));
                    break;
                case 3:
                    double stamp3 = considerationValue * 0.02;
                    double additional3 = considerationValue * 0.0;
                    // Branches 3 and 4 use a fixed 1000.00 for the third charge, whatever the
                    // consideration value.
                    double BSF3 = 1000.00;
                    double total3 = stamp3 + additional3 + BSF3;
                    edtTxt1.setText(String.valueOf(stamp3));
                    edtTxt2.setText(String.valueOf(additional3));
                    edtTxt3.setText(String.valueOf(BSF3));
                    edtTxt4.setText(String.valueOf(total3));
                    break;
                case 4:
                    double stamp4 = considerationValue * 0.03;
                    double additional4 = considerationValue * 0.0;
                    double BSF4 = 1000.00;
                    double total4 = stamp4 + additional4 + BSF4;
                    edtTxt1.setText(String.valueOf(stamp4));
                    edtTxt2.setText(String.valueOf(additional4));
                    edtTxt3.setText(String.valueOf(BSF4));
                    edtTxt4.setText(String.valueOf(total4));
                    break;
            }
            // Hidden after the results are written, so the user can see all four fields.
            hideKeyboard();
        }

    }


    /**
     * Runs on the UI thread, because the ad is shown and the activity finished from here.
     */
    public void showAdThenExit() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                com.google.android.gms.ads.interstitial.InterstitialAd ia = adLoader.getInterstitialAd();
                // The activity finishes here from onAdDismissed() or onAdFailedToShow(), or
                // straight away when no ad is returned.
                if (ia != null) {
                    ia.setCallback(new com.google.android.gms.ads.AdCallback() {
                        @Override
                        public void onAdDismissed() {
                            closeActivity();
                        }

                        @Override
                        public void onAdFailedToShow(com.google.android.gms.ads.AdError adError) {
                            closeActivity();
                        }

                        @Override
                        public void onAdShowed() {
                            // Only tells AdManager the ad appeared; closing waits for dismissal or
                            // failure.
                            adLoader.onAdShown();
                        }
                    });
                    ia.show(StampDutyActivity.this);
                } else {
                    closeActivity();
                }

            }
        });
    }

    /**
     * The single exit point that every branch of showAdThenExit ends in.
     */
    public void closeActivity() {
        finish();
    }

}
