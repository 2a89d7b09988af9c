/*
 * Shows one scheme from the extras that a SchemeActivity row sends. The image is loaded with
 * Picasso, the title is set as plain text, and the description is rendered from HTML, using
 * compact mode from API 24. Tapping textGo opens webMainActivity with the scheme link and a custom
 * transition. All views are bound in onCreate before any of them are filled.
 */
package com.mobile.meebhoomi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import base.BaseActivity;
import util.BannerAdLoader;
import util.SchemeItem;

public class SchemeDetailActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.textGo)
    TextView textGo;

    @BindView(R.id.txt_desc)
    TextView txt_desc;

    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.adView)
    LinearLayout adView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Used as the source context when the textGo listener builds its Intent.
     */
    Context context;
    ProgressDialog progressDialog;

    ArrayList<SchemeItem> schemes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheme_detail);
        ButterKnife.bind(this);
        context = this;

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait ...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);

        // These keys must match SchemeActivity's putExtra calls. Any missing extra comes back as
        // null.
        String title = getIntent().getStringExtra("title");
        String imgUrl = getIntent().getStringExtra("img");
        String desc = getIntent().getStringExtra("desc");
        // Declared final so the anonymous click listener below can capture it.
        final String url = getIntent().getStringExtra("url");

        Picasso.get().load(imgUrl).into(img);
        txt_title.setText(title);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            txt_desc.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT));
        else
            txt_desc.setText(Html.fromHtml(desc));
        textGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, webMainActivity.class);
                // The link is passed under the key "data", so webMainActivity must read it from
                // there.
                intent.putExtra("data", url);
                startActivity(intent);
                // The transition is applied right after startActivity so that it affects this
                // screen change.
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        new BannerAdLoader(context, adView).load();
    }
}
