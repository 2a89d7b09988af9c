/*
 * Shows a web page named by the launching intent and lets the user save it as a PDF in the app's
 * files directory, recording each saved file in the local saved table. onCreate binds the views,
 * configures the WebView and loads the URL from the "data" extra. A progress dialog stays up until
 * PageClient reports that the page has finished. The print icon and the floating button both call
 * savePdf. savePdf builds a file name from static selection fields on Main3Activity, prints the
 * WebView to an A3 PDF, then inserts or updates a row keyed by that name and opens the saved list.
 */
package com.mobile.meebhoomi.map;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.print.PrintAttributes;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobile.meebhoomi.MyApplication;
import com.mobile.meebhoomi.R;
import com.mobile.meebhoomi.savedActivity;



import java.io.File;

import pdf.PdfPrintHelper;
import util.BannerAdLoader;
import util.DatabaseHelper;
import util.ToastUtil;

public class WebMapActivity extends base.BaseActivity {
    /**
     * Looked up by id in onCreate rather than bound by ButterKnife, so it is null until onCreate
     * has run.
     */
    WebView webView;
    /**
     * Created in onCreate and used by the save callback to look up and write rows of the saved
     * table.
     */
    DatabaseHelper dbHelper;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.adView)
    LinearLayout adView;
    @BindView(R.id.print)
    ImageView print;
    String currentUrl = "";
    int loadCount = 0;
    String lastFileName = "";
    String lastTitle = "";
    MyApplication app;

    /**
     * selectedIndex is shared by all instances; each screen has its own progressDialog.
     */
    static int selectedIndex = -1;
    /**
     * Shared by page loading and PDF saving. The null checks in showProgress and hideProgress
     * cover any call that comes before onCreate creates it.
     */
    ProgressDialog progressDialog;
    Context context;

    public WebMapActivity() {
    }

    // Doubles single quotes so the value can be placed inside an SQL string literal.
    private static String escapeSql(String value) {
        // A null value passes through as null, and O'Neil becomes O''Neil.
        return value == null ? null : value.replace("'", "''");
    }

    @SuppressLint({"RestrictedApi"})
    private void savePdf() {
        try {
            // A slash in these values would add directory levels to the output path, so each one
            // becomes a dash. The result is written back to the static fields, so later readers of
            // districtId and villages see the dashed form too. A null field throws here and goes
            // to the catch block.
            Main3Activity.districtId = Main3Activity.districtId.replaceAll("/", "-");
            Main3Activity.villages = Main3Activity.villages.replaceAll("/", "-");

            // With search "X", districtId "12-3" and villages "45", this gives
            // "X_Map::12-3::45::F". The same name is the lookup key for getSavedId, so the same
            // selection always reaches the same saved row.
            final String fileName = Main3Activity.search + "_Map::" + Main3Activity.districtId + "::" + Main3Activity.villages + "::F";
            String title=getString(R.string.app_name)+" Document";
            // Asks for one ISO A3 page size at 600 by 600 dpi with no minimum margins.
            PrintAttributes printAttrs = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A3)
                    .setResolution(new PrintAttributes.Resolution("pdf",
                            "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            PdfPrintHelper printHelper ;
            String s = getApplicationContext().getFilesDir().getPath() + "/";
            File file = new File(s);
            // Creates the files directory if it is missing, because the PDF is written straight
            // into it.
            if (!file.exists()) {
                file.mkdirs();
            }
            printHelper= new PdfPrintHelper(printAttrs);
            File absolutePath = getApplicationContext().getFilesDir();

            // Shown before printing starts. Both callbacks and the catch block hide it again.
            showProgress();
            // The output path is the files directory plus "/" plus fileName plus ".pdf", for
            // example .../files/X_Map::12-3::45::F.pdf.
            printHelper.print(webView.createPrintDocumentAdapter(title),absolutePath+"/"+fileName+".pdf",new PdfPrintHelper.PdfPrintCallback(){

                @Override
                public void onSuccess(String path) {
                    hideProgress();
                    // A return of "N" is treated as no row yet, which leads to an insert. Any
                    // other value is placed unquoted into the update's where clause as the row id.
                    String savedId = dbHelper.getSavedId(fileName);
                    if(savedId.equalsIgnoreCase("N")) {
                        // Insert and update must fill the columns the same way: dist, tah and vil
                        // receive tahsilName, villages and districtId.
                        String sql="insert into saved(name,dist,tah,vil,type,photo) values('" + escapeSql(fileName) + "','" + escapeSql(Main3Activity.tahsilName) + "','" + escapeSql(Main3Activity.villages) + "','" + escapeSql(Main3Activity.districtId) + "','','" + escapeSql(fileName) + "');";
                        dbHelper.execute(sql);
                        ToastUtil.show(getApplicationContext(), "File Saved...");
                    }else{
                        String sql1="update saved set name='" + escapeSql(fileName) + "',dist='" + escapeSql(Main3Activity.tahsilName) + "',tah='" + escapeSql(Main3Activity.villages) + "',vil='" + escapeSql(Main3Activity.districtId) + "',type='',photo='" + escapeSql(fileName) + "' where id=" + savedId + ";";
                        dbHelper.execute(sql1);

                        ToastUtil.show(getApplicationContext(), "File Updated...");
                    }
                    // Reached after either an insert or an update, but not after onFailure.
                    openSavedList();
                }

                @Override
                public void onFailure() {
                    hideProgress();
                    ToastUtil.show(getApplicationContext(),"Error Please try Again !!!");
                }
            });
        }catch (Exception r){
            // Covers exceptions raised while building the print job. hideProgress does nothing if
            // the dialog was never shown.
            r.printStackTrace();
            hideProgress();
            ToastUtil.show(getApplicationContext(),"Error Please try Again !!!");
        }
    }
    public void openSavedList(){
        // show_ad is passed as the string "false", not as a boolean extra.
        startActivity(new Intent(this, savedActivity.class).putExtra("show_ad", "false"));
    }

    @SuppressLint({"MissingPermission", "WrongConstant"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_map);
        // This must run before the toolbar, print and fab listeners are set below, because
        // ButterKnife fills those fields.
        ButterKnife.bind(this);
        context=this;
        webView = findViewById(R.id.pdfview);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait ...");
        // The back key can cancel the dialog, but a touch outside it cannot.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

        dbHelper = new DatabaseHelper(this);
        final StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        app = (MyApplication) getApplication();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setTextZoom(110);
        // LOAD_CACHE_ELSE_NETWORK uses cached resources when present, even if they have expired,
        // and goes to the network only when nothing is cached.
        webView.getSettings().setCacheMode( WebSettings.LOAD_CACHE_ELSE_NETWORK );
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // Blocks http resources on an https page.
        webView.getSettings().setMixedContentMode( WebSettings.MIXED_CONTENT_NEVER_ALLOW );
        webView.getSettings().setSupportMultipleWindows(true);

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // PageClient dismisses the loading dialog once the page finishes.
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new WebChromeClient());

        // The toolbar's navigation arrow goes through onBackPressed, so it closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                WebMapActivity.this.onBackPressed();
            }
        });

        this.print.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                WebMapActivity.this.savePdf();
            }
        });

        // Covers the first page load and is hidden by PageClient.onPageFinished.
        showProgress();
        // selectedIndex is static, so this resets it for every instance each time a screen is
        // created.
        selectedIndex = -1;
this.fab.setOnClickListener(new View.OnClickListener() {
    public void onClick(View view) {
        WebMapActivity.this.savePdf();
    }
});
        this.currentUrl = "";
        // The page URL comes from the "data" string extra of the launching intent.
        this.webView.loadUrl(getIntent().getStringExtra("data"));
        BannerAdLoader bannerAdLoader = new BannerAdLoader(context, adView);
        bannerAdLoader.load();
    }

    public void goBack() {
        // Back, the toolbar arrow and goBack all end in closeScreen, which finishes the activity.
        closeScreen();
    }


    public void closeScreen() {
        finish();
    }



    public void hideProgress() {
        runOnUiThread(new Runnable() {
            public void run() {
                // Runs on the UI thread and does nothing when the activity is finishing or the
                // dialog is missing or already hidden, so repeated calls have no effect.
                if (!WebMapActivity.this.isFinishing() && WebMapActivity.this.progressDialog != null && WebMapActivity.this.progressDialog.isShowing()) {
                    WebMapActivity.this.progressDialog.dismiss();
                }
            }
        });
    }

    public void showProgress() {
        runOnUiThread(new Runnable() {
            public void run() {
                // The isShowing check stops a second show from stacking when page loading and
                // saving overlap.
                if (!WebMapActivity.this.isFinishing() && WebMapActivity.this.progressDialog != null && !WebMapActivity.this.progressDialog.isShowing()) {
                    WebMapActivity.this.progressDialog.show();
                }
            }
        });
    }

    public void onBackPressed() {
        // Back always finishes the activity rather than stepping back through the WebView's
        // history.
        goBack();
    }

    /**
     * Routes page events for the WebView. Only onPageFinished and shouldOverrideUrlLoading change
     * behaviour, and the other methods defer to the superclass.
     */
    public class PageClient extends WebViewClient {

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // hideProgress checks isShowing again on the UI thread, so this outer check only skips
            // posting a Runnable.
            if (progressDialog.isShowing()) {
                hideProgress();
            }
        }

        public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                error.getDescription().toString().equalsIgnoreCase("net::ERR_TIMED_OUT");
            }
            super.onReceivedError(view, request, error);
        }

        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this same WebView, and then the superclass result is
            // returned.
            view.loadUrl(url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }
}
