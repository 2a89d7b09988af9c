/*
 * Shows the page whose address arrives in the launching intent's "data" extra inside a WebView,
 * and hides two header blocks on each page that finishes loading. The floating button prints the
 * current page to a PDF in the app's files directory through PdfPrintHelper, records it in the
 * saved table under a timestamp name, and then opens savedActivity. Back navigation walks the
 * WebView history until navState becomes 2; from then on, leaving goes through exitWithAd, which
 * shows a loaded interstitial before calling finish. showProgress and hideProgress share one
 * ProgressDialog and post to the UI thread, so WebView and print callbacks can call them.
 */
package com.mobile.meebhoomi;

import pdf.PdfPrintHelper;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import base.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import util.AdManager;
import util.DatabaseHelper;
import util.PreferenceHelper;
import util.ToastUtil;

import com.google.android.gms.ads.AdCallback;
import com.google.android.gms.ads.AdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class webMainActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fragment1)
    FrameLayout fragment1;
    @BindView(R.id.linearLayout)
    ConstraintLayout linearLayout;
    @BindView(R.id.tahsil)
    TextView tahsil1;
    @BindView(R.id.jilha)
    TextView jilha1;
    @BindView(R.id.village)
    TextView village1;
    @BindView(R.id.c_adView)
    LinearLayout cadView;
    @BindView(R.id.adView)
    LinearLayout adView;
    @BindView(R.id.img_forward)
    ImageView img_forward;
    @BindView(R.id.img_back)
    ImageView img_back;

    Context context;
    ProgressDialog progressDialog;
    PreferenceHelper userSession;
    AdManager adManager;

    /**
     * Request code passed to startUpdateFlowForResult and matched again in onActivityResult.
     */
    public static int REQUEST_UPDATE = 91;
    /**
     * Static, so every instance of this activity shares it. onCreate resets it to 1, and
     * onPageFinished sets it to 2 once a finished URL contains the site host; at 2, back skips the
     * WebView history.
     */
    static int navState;
    /**
     * Written into each saved row by printPage; this class only reads these, and they start empty.
     */
    static String jilha = "";
    static String tahsil = "";
    static String village = "";
    int counter = 0;
    boolean loaded = false;
    DatabaseHelper databaseHelper;

    // Escapes a value for use inside a single-quoted SQL literal.
    private static String escapeSql(String value) {
        // String.valueOf turns null into the text "null", so a null field is stored as that word;
        // "a'b" becomes "a''b".
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Builds landscape letter pages at 600x600 dpi with no margins, writes the PDF named after the
     * current date and time, then inserts or updates the matching saved row.
     */
    @SuppressLint("RestrictedApi")
    private void printPage(WebView view) {
        try {
            // Day-month-four-digit-year, three spaces, then 24-hour time. This one string is the
            // file name and also the row's name and photo values, so two prints in the same second
            // share one name and one row.
            String date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()) + "   " + new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
            final String documentName = getString(R.string.app_name) + " Document";

            PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.NA_LETTER.asLandscape()).setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

            final File file = getApplicationContext().getFilesDir();
            final PdfPrintHelper helper = new PdfPrintHelper(attributes);
            // Creates the files folder if it is absent, before the helper writes into it.
            String path = getApplicationContext().getFilesDir().getPath() + "/";
            File folder = new File(path);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            // The dialog opened here is dismissed in both callbacks below.
            showProgress();
            helper.print(view.createPrintDocumentAdapter(documentName), (file + "/" + date + ".pdf"), new PdfPrintHelper.PdfPrintCallback() {
                @Override
                public void onSuccess(String path) {
                    hideProgress();
                    // The code treats "N" as no row for this name and any other value as the row
                    // id used in the update.
                    String sid = databaseHelper.getSavedId(date);
                    if (sid.equalsIgnoreCase("N")) {
                        String query = "insert into saved(name,dist,tah,vil,type,photo) values('" + date + "','" + escapeSql(jilha) + "','" + escapeSql(tahsil) + "','" + escapeSql(village) + "','७/१२','" + date + "');";
                        databaseHelper.execute(query);
                        ToastUtil.show(getApplicationContext(), "File Saved...");
                    } else {
                        String query = "update saved set name='" + date + "',dist='" + escapeSql(jilha) + "',tah='" + escapeSql(tahsil) + "',vil='" + escapeSql(village) + "',type='७/१२',photo='" + date + "' where id=" + sid + ";";
                        databaseHelper.execute(query);
                        ToastUtil.show(getApplicationContext(), "File Updated...");
                    }
                    openSavedList();
                }

                @Override
                public void onFailure() {
                    hideProgress();
                    ToastUtil.show(getApplicationContext(), "Error Please try Again !!!");
                }
            });
        } catch (Exception e) {
            // Setup exceptions are only logged, and no callback runs after them.
            e.printStackTrace();
        }
    }

    /**
     * Starts the update flow only when an update is available and the immediate type is allowed;
     * otherwise it does nothing. The outcome returns through onActivityResult with REQUEST_UPDATE.
     */
    private void startUpdateResolution(
            AppUpdateManager updateManager,
            AppUpdateInfo result) {

        if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                updateManager.startUpdateFlowForResult(
                        result,
                        AppUpdateType.IMMEDIATE,
                        this, REQUEST_UPDATE
                 );
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    public void checkForUpdate() {

        // Uses the context field, so it needs onCreate to have run first.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);

        // Fetches the update info and starts the update flow once it arrives.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(result -> {
            startUpdateResolution(appUpdateManager, result);
        });
    }

    public void openSavedList() {
        Intent intent = new Intent(this, savedActivity.class);
        // The flag is passed as the string "false", not a boolean.
        intent.putExtra("show_ad", "false");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_UPDATE) {
            // A declined or failed update runs the check again, so the immediate prompt reappears
            // while an update is still available.
            if (resultCode != RESULT_OK) {
                checkForUpdate();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // With navState 1 and history, back goes one page back; with no history, or at navState 2,
        // the screen closes through the ad.
        if (navState == 2) {
            exitWithAd();
        } else {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                exitWithAd();
            }
        }
    }

    String url = "";

    @SuppressLint({"WrongConstant"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        context = this;
        userSession = new PreferenceHelper(this);
        navState = 1;
        databaseHelper = new DatabaseHelper(webMainActivity.this);

        // Back can cancel the dialog, but touches outside it cannot.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait ...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);

        // JavaScript is required for the javascript: URLs that PageWebViewClient loads to hide
        // headers and click buttons.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview.getSettings().setTextZoom(110);
        // A cached copy is used whenever one exists, and the network only when none does.
        webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setSupportMultipleWindows(true);

        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webview.setWebViewClient(new PageWebViewClient());
        webview.setWebChromeClient(new WebChromeClient());
        // Shown before the first load; onPageFinished hides it.
        showProgress();

        toolbar.setVisibility(View.VISIBLE);

        webview.setVisibility(View.VISIBLE);

        url = getIntent().getStringExtra("data");


        // onCreate already runs on the UI thread, so runOnUiThread starts the load at once.
        this.runOnUiThread(new Runnable() {
            public void run() {
                webview.loadUrl(url);
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View it) {
                onBackPressed();
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View it) {
                printPage(webview);
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View it) {
                // Only moves back in history and never closes the screen, unlike onBackPressed.
                if (webview.canGoBack()) {
                    webview.goBack();
                }
            }
        });
        img_forward.setOnClickListener(new View.OnClickListener() {
            public void onClick(View it) {
                // Leaves through exitWithAd instead of moving forward in the WebView history.
                exitWithAd();
            }
        });

        // Loading at creation gives the interstitial time to be ready before exitWithAd asks for
        // it.
        adManager = new AdManager(context);
        adManager.load();

    }

    public void showConnectionError() {
        this.runOnUiThread(new Runnable() {
            public void run() {
                // Skipping dialogs on a finishing activity avoids attaching windows to a closing
                // screen.
                if (!((Activity) context).isFinishing()) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // Its only button finishes the activity, so a timeout ends this screen.
                    new AlertDialog.Builder(context).setTitle("कनेक्टिविटी समस्या").setMessage("सर्वर कनेक्टिविटी की समस्या लगती है। कृपया कुछ देर बाद प्रयास करें !!!").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
                }
            }
        });
    }

    public void exitWithAd() {
        this.runOnUiThread(new Runnable() {
            public void run() {
                // With no interstitial, the screen closes at once. If an ad fails to show, the
                // screen closes too.
                InterstitialAd interstitialAd = adManager.getInterstitialAd();
                if (interstitialAd != null) {
                    interstitialAd.setCallback(new AdCallback() {
                        public void onAdDismissed() {
                            closeScreen();
                        }

                        public void onAdFailedToShow(AdError error) {
                            closeScreen();
                        }

                        // The next ad is requested once this one shows, so a later exit has one ready.
                        public void onAdShowed() {
                            adManager.onAdShown();
                        }
                    });
                    interstitialAd.show(webMainActivity.this);
                } else {
                    closeScreen();
                }
            }
        });
    }

    public void closeScreen() {
        finish();
    }

    /**
     * Posts to the UI thread and dismisses the dialog only if the activity is still alive and the
     * dialog is showing.
     */
    public void hideProgress() {
        this.runOnUiThread(new Runnable() {
            public void run() {
                if (!((Activity) context).isFinishing()) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Shows the dialog only when it is not already visible, so repeated page starts do not stack
     * dialogs.
     */
    public void showProgress() {
        this.runOnUiThread(new Runnable() {
            public void run() {
                if (!((Activity) context).isFinishing()) {
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Drives the progress dialog from page start and finish, edits each loaded page by script, and
     * sets navState.
     */
    public class PageWebViewClient extends WebViewClient {
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hide the site's header blocks
            webview.loadUrl("javascript:(function() {  document.getElementsByClassName('main-header')[0].style.display='none';})()");
            webview.loadUrl("javascript:(function() {  document.getElementsByClassName('header-box')[0].style.display='none';})()");

            // Matches only this exact http root address with a trailing slash; any other path or
            // https skips the click.
            if (url.equalsIgnoreCase("http://meebhoomi.ap.gov.in/")) {
                webview.loadUrl("javascript:(function() {  document.getElementById('GetAddangalPage').click();})()");
            }

            // After this, back no longer walks the WebView history but exits.
            if (url.contains("meebhoomi.ap.gov.in")) {
                navState = 2;
            }

            if (progressDialog.isShowing())
                hideProgress();

        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgress();
            super.onPageStarted(view, url, favicon);
        }

        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // WebResourceError.getDescription needs API 23, so older devices only reach the super
            // call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String ERROR_TIMED_OUT = "net::ERR_TIMED_OUT";
                // Only a timeout shows the connection dialog; every other error is passed on
                // without a message.
                if (error.getDescription().toString().equalsIgnoreCase(ERROR_TIMED_OUT)) {
                    showConnectionError();
                }

            }
            super.onReceivedError(view, request, error);
        }

        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Do not load pages whose certificate failed validation
            handler.cancel();
        }

        /**
         * These overrides only defer to the default WebViewClient behaviour.
         */
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }


}
