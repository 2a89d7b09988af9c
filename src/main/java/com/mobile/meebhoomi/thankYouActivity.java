/*
 * Screen shown after the home grid is left; ButterKnife fills the fields and sends three ids to
 * onClick, which either closes the app or opens the store page.
 */
package com.mobile.meebhoomi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import base.BaseActivity;

/**
 * Shown when the user leaves the home grid: exit closes the app, rate opens its store page.
 */
public class thankYouActivity extends BaseActivity {
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.rateBar)
    RatingBar rateBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        // Binding has to follow setContentView, because ButterKnife looks the ids up in the layout
        // just inflated.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_exit, R.id.btn_rate, R.id.linearLayout2})
    public void onClick(View view) {
        // Only the exit button closes; the rate button and linearLayout2 both open the store page
        // for this package.
        if (view.getId() == R.id.btn_exit) {
            // finishAffinity finishes this screen and every screen below it in the same task.
            finishAffinity();
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        }
    }
}
