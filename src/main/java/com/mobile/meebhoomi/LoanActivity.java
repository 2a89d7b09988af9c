/*
 * Computes a fixed-rate loan's monthly installment, total interest and total payment from the
 * amount, annual rate and term in months. onClick rejects any input that is empty or not above
 * zero with a toast. It then chains the small float helpers into P·r·(1+r)^n / ((1+r)^n − 1) and
 * writes the three results to the output fields. Both back paths hide the keyboard first and then
 * close through showAdAndClose.
 */
package com.mobile.meebhoomi;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import base.BaseActivity;

import util.AdManager;
import util.BannerAdLoader;
import util.ToastUtil;

import com.google.android.gms.ads.AdCallback;
import com.google.android.gms.ads.AdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class LoanActivity extends BaseActivity {
    Context context;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.edt_txt_loan)
    EditText edtTxtLoan;
    @BindView(R.id.edt_txt_int)
    EditText edtTxtInt;
    @BindView(R.id.edt_txt_term)
    EditText edtTxtTerm;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.edt_txt_1)
    EditText edtTxt1;
    @BindView(R.id.edt_txt_2)
    EditText edtTxt2;
    @BindView(R.id.edt_txt_3)
    EditText edtTxt3;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.print)
    ImageView print;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.c_adView)
    LinearLayout cadView;
    @BindView(R.id.adView)
    LinearLayout adView;

    AdManager adManager;


    /**
     * Despite the parameter name, onClick passes the compound factor, so this gives the formula's
     * denominator (1+r)^n − 1.
     */
    public float subtractOne(float monthlyRate) {
        return monthlyRate - 1;
    }

    /**
     * Computed in double and narrowed to float; r = 0.01 and n = 12 give about 1.126825.
     */
    public float compoundFactor(float monthlyRate, float termMonths) {
        return (float) Math.pow(monthlyRate + 1, termMonths);
    }

    /**
     * The Float argument is unboxed before dividing.
     */
    public float divide(float principalAndMonthlyFactor, Float compoundFactorMinusOne) {
        return principalAndMonthlyFactor / compoundFactorMinusOne;
    }

    public float multiplyThree(float loan, float monthlyRate, float compoundFactor) {
        return loan * monthlyRate * compoundFactor;
    }

    /**
     * Turns an annual percentage into a monthly fraction: 12 becomes 12 / 12 / 100 = 0.01.
     */
    public float toMonthlyRate(float annualRate) {
        return (annualRate / 12) / 100;
    }

    public float identity(float loan) {
        return loan;
    }

    public float multiply(float monthlyPayment, Float termMonths) {
        return monthlyPayment * termMonths;
    }

    public float subtract(float totalPayment, float loan) {
        return totalPayment - loan;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan);
        ButterKnife.bind(this);
        context = this;

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                onBackPressed();
            }
        });
        adManager=new AdManager(context);
        adManager.load();
        new BannerAdLoader(context, adView).load();
    }



    @OnClick
    public void onClick() {
        // Prefixing "0" lets an empty field parse as 0 and reach the toast instead of throwing;
        // "5" becomes "05", which is still 5. Text that stays non-numeric after the prefix, such
        // as "0-5", throws NumberFormatException.
        if (Double.parseDouble("0" + edtTxtLoan.getText().toString()) <= 0) {
            ToastUtil.show(context, "Please enter Loan Amount");
        } else if (Double.parseDouble("0" + edtTxtInt.getText().toString()) <= 0) {
            ToastUtil.show(context, "Please enter Interest Rate");
        } else if (Double.parseDouble("0" + edtTxtTerm.getText().toString()) <= 0) {
            ToastUtil.show(context, "Please enter Loan Term");
        } else {
            // Each field is parsed again as a float; the checks above have already ensured all
            // three are above zero.
            float loan = Float.parseFloat("0" + edtTxtLoan.getText().toString());
            float annualInterest = Float.parseFloat("0" + edtTxtInt.getText().toString());
            float principal = identity(loan);
            float monthlyRate = toMonthlyRate(annualInterest);
            float termMonths = Float.parseFloat("0" + edtTxtTerm.getText().toString());

            // Example: 100000 at 12% for 12 months gives r of 0.01 and a factor of about 1.126825.
            // The numerator is about 1126.83 and the denominator about 0.126825, so the result is
            // roughly 8884.88 a month, 106618.6 in total and 6618.6 in interest.
            float compoundFactor = compoundFactor(monthlyRate, termMonths);
            float principalAndMonthlyFactor = multiplyThree(principal, monthlyRate, compoundFactor);
            float compoundFactorMinusOne = subtractOne(compoundFactor);
            float monthlyPayment = divide(principalAndMonthlyFactor, compoundFactorMinusOne);
            float totalPayment = multiply(monthlyPayment, termMonths);
            float totalInterest = subtract(totalPayment, principal);

            // Values are shown unrounded in Float's default text form, so they may carry several
            // decimals.
            edtTxt1.setText(String.valueOf(monthlyPayment));
            edtTxt2.setText(String.valueOf(totalInterest));
            edtTxt3.setText(String.valueOf(totalPayment));

            hideKeyboard();

        }

    }



    /**
     * Uses the toolbar's window token; any exception is swallowed, so a back press still reaches
     * the close path.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        showAdAndClose();
    }
    /**
     * Closes immediately when no interstitial is ready. Otherwise closing waits for onAdDismissed
     * or onAdFailedToShow.
     */
    public void showAdAndClose() {
        // Same flow as the calendar screen: a ready ad is shown with callbacks that finish on
        // dismissal or on a failed show; otherwise the activity finishes at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InterstitialAd interstitialAd = adManager.getInterstitialAd();

                if (interstitialAd != null) {
                    interstitialAd.setCallback(new AdCallback() {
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
                            // Reports the shown ad to the manager, as the calendar screen does.
                            adManager.onAdShown();

                        }
                    });

                    interstitialAd.show(LoanActivity.this);
                } else {
                    closeActivity();
                }
            }
        });
    }

    public void closeActivity() {
        finish();
    }
}
