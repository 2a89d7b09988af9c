/*
 * Guides the user through a chain of land-map lookups and then opens the selected plot's map page.
 * A fixed district list is shown first. Choosing a district fetches a session cookie, and each
 * later pick asks the portal for the next level's options, which are parsed from the returned HTML
 * into a NameCodePair list and shown in the next fragment. The chain runs onCategorySelected →
 * fetchSessionCookie → loadTahsils, then onTahsilSelected → loadVillages, onItemChosen →
 * loadSearchItems, onVillageSelected, and finally onSearch → fetchPlotInfo → openWebMap. Each pick
 * is kept in static fields that the next request joins into comma-separated parameters, so the
 * steps must run in this order. The latest call is kept in apiRequest so the progress dialog can
 * cancel it.
 */
package com.mobile.meebhoomi.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.meebhoomi.R;
import com.mobile.meebhoomi.savedActivity;

import java.util.ArrayList;
import java.util.List;

import util.ApiClient;
import util.AdManager;
import util.BannerAdLoader;
import util.DatabaseHelper;
import util.NameCodePair;
import util.PreferenceHelper;
import util.ToastUtil;

import org.jsoup.nodes.Element;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Main3Activity extends base.BaseActivity implements district2Fragment.CategorySelectListener,
        tahsil2Fragment.TahsilSelectionListener,village2Fragment.VillageSelectionListener ,ri2Fragment.NameSelectListener,
        search2Fragment.SearchListener{

    /**
     * Empty until onCategorySelected sets it, and every request URL, including the plot link, is
     * built from it, so no request should be made before a district is chosen.
     */
    static String portalBaseUrl="";
    ProgressDialog progressDialog;
    Context context;

    public int sendRequestCount = 91;
    // Class name of the fragment currently shown; checked on back press
    static String currentFragmentTag="";
    /**
     * Despite the names, districtName holds the district code (getFirst of a districtEntries pair)
     * and tahsilName holds the tahsil code (getSecond of an allMandals pair). Both become the
     * leading parts of the comma-separated request parameters.
     */
    public  static String districtName="",tahsilName="";
    public static String reportType="",khataNumber="",pattaNumber="";
    String districtName1="";
    /**
     * villages holds the code chosen in onItemChosen and villageEntryCode holds the level-4 code.
     * Being static, these values outlive a single instance of the activity and are read directly
     * by fetchPlotInfo.
     */
    public static String villageEntryCode="", villages="", sessionStatus="false", districtId="01";
    /**
     * Pairs here put the code first and the name second, the reverse of the lists filled from
     * responses, so onCategorySelected reads getFirst to get the code.
     */
    static ArrayList<NameCodePair> districtEntries = new ArrayList<>();
    static ArrayList<String> districtNames = new ArrayList<>();

    /**
     * Filled by loadTahsils and indexed by position in onTahsilSelected, so its order must match
     * the list the tahsil fragment shows.
     */
    static ArrayList<NameCodePair> allMandals = new ArrayList<>();
    static ArrayList<NameCodePair> villageEntries = new ArrayList<>();

    /**
     * Filled by loadVillages and indexed by position in onItemChosen.
     */
    static List<NameCodePair> villageList = new ArrayList<>();

    public  static String selectedVillage = "", selectedJilha = "", selectedTahsil = "", selectedVillageEntry = "";
    public  static String villageType = "";
    static  String cluster="";
    @BindView(R.id.fragment1)
    FrameLayout fragment1;
    @BindView(R.id.linearLayout)
    ConstraintLayout linearLayout;
    @BindView(R.id.toolbar)

    Toolbar toolbar;
    /**
     * Holds only the name=value part of the portal's Set-Cookie header, and it is passed with
     * every level and plot request.
     */
    public static String sessionCookie="";

    /**
     * Each load overwrites this field, so the progress dialog's cancel listener can abort only the
     * most recent call.
     */
    Call<String> apiRequest;
    AdManager adManager;
    AdManager secondAdManager;

    @BindView(R.id.print)
    ImageView print;

    @BindView(R.id.adView)
    LinearLayout adView;

    @Override
    public void onCategorySelected(int position) {
            showProgress();

            // The chained assignment stores the same code in both fields; for position 0 both
            // become "01".
            districtCode = districtName = districtEntries.get(position).getFirst();
            portalBaseUrl="https://bhunaksha.ap.gov.in/bhunakshalpm/";
            // fetchSessionCookie calls showProgress again, which has no effect because the dialog
            // is already showing.
            fetchSessionCookie();

    }
    public void loadVillages(){
        // Needs districtName, tahsilName and sessionCookie already set by the earlier steps.
        String requestUrl = portalBaseUrl + "ScalarDatahandler";
        ApiClient.ApiRequestBuilder apiRequestBuilder = ApiClient.getApi();
       villageList.clear();
        // For a district code "01" and a tahsil code "05", params is "01,05".
        final String params = districtName + "," + tahsilName;
        // Asks for level 3, and the response is read back from the element with id level_3.
        apiRequest = apiRequestBuilder.getLevelData(requestUrl, sessionCookie, "2", "3", params, "28");
        apiRequest.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        Element body = org.jsoup.Jsoup.parse(response.body());
                        // Jsoup's getElementById returns null when the id is absent; the call on
                        // it then throws, and the catch turns that into the server-error toast.
                        org.jsoup.select.Elements bodyData = body.getElementById("level_3").children();
                        if (bodyData.size() > 0) {
                            // The first entry is skipped
                            for (int i = 1; i < bodyData.size(); i++) {
                                // Digits are stripped from the option text, so "Name 12" becomes
                                // "Name", while the code is taken from the option's value
                                // attribute.
                                String vill = bodyData.get(i).text().replaceAll("[0-9]", "").trim();
                                String villCode=bodyData.get(i).val();
                                villageList.add(new NameCodePair(vill, villCode));
                            }
                        }
                        // The ri fragment is shown even when no villages were parsed.
                        proceedToRi();
                        hideProgress();
                    } else {
                        showServerError();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showServerError();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
                t.printStackTrace();
            }
        });
    }



    static String districtCode="";
    /**
     * Base for every later request: the session cookie stored in sessionCookie is sent with each
     * level and plot query.
     */
    public void fetchSessionCookie() {
        showProgress();
        // This is the only request sent without the cookie, because its response is what supplies
        // the cookie.
        apiRequest = ApiClient.getApi().getSession(portalBaseUrl);
        apiRequest.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        try {
                            allMandals.clear();
                            String cookie = "";
                            List<String> valueList = response.headers().values("Set-Cookie");
                            // Exactly one Set-Cookie header is accepted. With zero or several, the
                            // error toast is shown and no tahsils are loaded.
                            if (valueList.size() == 1) {
                                // Keep only the name=value part of the session cookie
                                cookie = valueList.get(0).split(";")[0];
                                sessionCookie = cookie;
                                // loadTahsils runs only after the cookie is stored, because its
                                // request sends sessionCookie.
                                loadTahsils();
                            } else {
                                showServerError();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showServerError();
                            sessionStatus = "failed";
                        }
                    } else {
                        sessionStatus = "failed";
                        showServerError();
                    }

                } catch (Exception e) {
                    showServerError();
                    e.printStackTrace();
                    sessionStatus = "failed";
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                sessionStatus = "failed";
                showServerError();
                t.printStackTrace();
            }
        });
    }

    /**
     * Requests level 2 with only the district code as parameter and fills allMandals, which is
     * cleared first so a second district choice does not append to the old list.
     */
    public void loadTahsils() {

        final String requestUrl = portalBaseUrl + "ScalarDatahandler";
        ApiClient.ApiRequestBuilder apiRequestBuilder = ApiClient.getApi();
        allMandals.clear();

        apiRequest = apiRequestBuilder.getLevelData(requestUrl, sessionCookie, "2", "2", districtName, "28");
        apiRequest.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        Element body = org.jsoup.Jsoup.parse(response.body());
                        org.jsoup.select.Elements bodyData = body.getElementById("level_2").children();
                        if (bodyData.size() > 0) {
                            // Starts at index 1, skipping the first child just as loadVillages
                            // does.
                            for (int i = 1; i < bodyData.size(); i++) {
                                String mand = bodyData.get(i).text().replaceAll("[0-9]", "").trim();
                                String mandCode=bodyData.get(i).val();
                                allMandals.add(new NameCodePair(mand, mandCode));
                            }
                        }
                        tahsil2Fragment termsFragment = new tahsil2Fragment();
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                        transaction.replace(R.id.fragment1, termsFragment);
                        // The back stack entry lets a back press return to the district list.
                        transaction.addToBackStack("tahsil");
                        transaction.commit();
                        // onBackPressed compares this class name against its tag check.
                        currentFragmentTag = tahsil2Fragment.class.getName();
                        hideProgress();
                    } else {
                        showServerError();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showServerError();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
                t.printStackTrace();
            }
        });
    }
    public void loadSearchItems(){
        String requestUrl = portalBaseUrl + "ScalarDatahandler";
        ApiClient.ApiRequestBuilder apiRequestBuilder = ApiClient.getApi();
        villageEntries.clear();
        // Three codes are joined, for example "01,05,123" with villages "123".
        final String params = districtName + "," + tahsilName+","+villages;


        // Level 4 is requested, and the response is read from level_4.
        apiRequest = apiRequestBuilder.getLevelData(requestUrl, sessionCookie, "2", "4", params, "28");
        apiRequest.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        Element body = org.jsoup.Jsoup.parse(response.body());
                        org.jsoup.select.Elements bodyData = body.getElementById("level_4").children();
                        if (bodyData.size() > 0) {
                            for (int i = 1; i < bodyData.size(); i++) {
                                String vill = bodyData.get(i).text().replaceAll("[0-9]", "").trim();
                                String villCode=bodyData.get(i).val();
                                // villageEntries holds the level_4 entries;
                                // onVillageSelected indexes it by position.
                                villageEntries.add(new NameCodePair(vill, villCode));
                            }
                        }
                        // The branch depends on the count: one entry skips the picker, none shows
                        // a toast and stays on the current screen, and two or more show the
                        // village fragment.
                        if (villageEntries.size() == 1) {
                            // A single entry is selected directly
                            villageEntryCode = villageEntries.get(0).getSecond();
                            // reportType is set only on this single-entry path; onVillageSelected
                            // leaves it unchanged.
                            reportType = villageEntries.get(0).getFirst();
                            search2Fragment termsFragment = new search2Fragment();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                            transaction.replace(R.id.fragment1, termsFragment);
                            transaction.addToBackStack("search");
                            transaction.commit();
                            hideProgress();
                        } else if (villageEntries.size() == 0) {
                            // Nothing is committed here, so the user remains on the ri fragment
                            // and can choose again.
                            ToastUtil.show(context, "No data found !!!");
                            hideProgress();
                        } else {
                            village2Fragment termsFragment = new village2Fragment();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                            transaction.replace(R.id.fragment1, termsFragment);
                            transaction.addToBackStack("village");
                            transaction.commit();
                            hideProgress();
                        }
                    } else {
                        showServerError();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showServerError();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
                t.printStackTrace();
            }
        });
    }

    /**
     * Resets sessionStatus and rebuilds the 26 fixed entries, so calling it again does not
     * duplicate them. onCreate calls it last, after the progress dialog exists, because
     * hideProgress uses that dialog.
     */
    public void populateDistricts() {
        sessionStatus="false";
        districtEntries.clear();
        districtEntries.add(new NameCodePair("01","శ్రీకాకుళం"));
        districtEntries.add(new NameCodePair("02","విజయనగరం"));
        districtEntries.add(new NameCodePair("03","విశాఖపట్నం"));
        districtEntries.add(new NameCodePair("04","ఈస్ట్ గోదావరి"));
        districtEntries.add(new NameCodePair("05","పశ్చిమ గోదావరి"));
        districtEntries.add(new NameCodePair("06","కృష్ణా"));
        districtEntries.add(new NameCodePair("07","గుంటూరు"));
        districtEntries.add(new NameCodePair("08","ప్రకాశం"));
        districtEntries.add(new NameCodePair("09","నెల్లూరు"));
        districtEntries.add(new NameCodePair("10","చిత్తూరు"));
        districtEntries.add(new NameCodePair("11","వై.ఎస్.ఆర్"));
        districtEntries.add(new NameCodePair("12","అనంతపురం"));
        districtEntries.add(new NameCodePair("13","కర్నూలు"));
        districtEntries.add(new NameCodePair("14","పార్వతీపురం మన్యం"));
        districtEntries.add(new NameCodePair("15","అల్లూరి సీతారామ రాజు"));
        districtEntries.add(new NameCodePair("16","అనకాపల్లి"));
        districtEntries.add(new NameCodePair("17","కాకినాడ"));
        districtEntries.add(new NameCodePair("18","కోనసీమ"));
        districtEntries.add(new NameCodePair("19","ఏలూరు"));
        districtEntries.add(new NameCodePair("20","ఎన్టీఆర్"));
        districtEntries.add(new NameCodePair("21","బాపట్ల"));
        districtEntries.add(new NameCodePair("22","పల్నాడు"));
        districtEntries.add(new NameCodePair("23","తిరుపతి"));
        districtEntries.add(new NameCodePair("24","అన్నమయ్య"));
        districtEntries.add(new NameCodePair("25","శ్రీ సత్యసాయి"));
        districtEntries.add(new NameCodePair("26","నంద్యాల"));



        // The Handler is created on the main thread from onCreate, so the delayed run is already
        // on the UI thread, and runOnUiThread executes its body at once. The fragment commit
        // happens 200 ms after onCreate.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Main3Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        district2Fragment termsFragment = new district2Fragment();
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                        transaction.replace(R.id.fragment1, termsFragment);
                        // Being the first entry, popping past it leaves the container empty
                        // instead of finishing the activity.
                        transaction.addToBackStack("district");
                        transaction.commit();
                        hideProgress();
                    }
                });
            }
        }, 200L);
    }


    public void showRiFragment(){
        ri2Fragment termsFragment = new ri2Fragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.fragment1, termsFragment);
        transaction.addToBackStack("ri");
        transaction.commit();
        // Unlike the other screens, only this method and loadTahsils record a tag.
        currentFragmentTag = ri2Fragment.class.getName();
    }
    /**
     * Every failure path ends here, which also closes the progress dialog so the UI is not left
     * blocked.
     */
    public void showServerError(){
        ToastUtil.show(context, "सर्वर कनेक्टिविटी की समस्या लगती है। कृपया पुनः प्रयास करें !!!");
        hideProgress();
    }

    public void proceedToRi(){
            // A separate entry point that currently only shows the ri fragment.
            showRiFragment();

    }
    @Override
    public void onTahsilSelected(int position) {
        showProgress();
        // getSecond is the code from the response's value attribute, not the display name.
        tahsilName = allMandals.get(position).getSecond();
        loadVillages();
    }

    @Override
    public void onVillageSelected(int position) {
        showProgress();
        // The position must come from the list built in loadSearchItems.
        villageEntryCode = villageEntries.get(position).getSecond();

            search2Fragment termsFragment = new search2Fragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            transaction.replace(R.id.fragment1, termsFragment);
            transaction.addToBackStack("search");
            transaction.commit();
            hideProgress();

    }

    public static String search="";
    @Override
    public void onSearch(String searchText) {
        // Stored statically because fetchPlotInfo reads search rather than taking a parameter.
        search = searchText;
        showProgress();
        fetchPlotInfo();
    }
    @Override
    public void onItemChosen(int position, String riNumber) {

        // Both the code and the display name of the chosen entry are kept; only the code goes into
        // later requests.
        villages = villageList.get(position).getSecond();
        selectedVillage = villageList.get(position).getFirst();
        showProgress();
        loadSearchItems();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onBackPressed() {
        // A tag of "districtFragment" (compared case-insensitively) or a null tag finishes through
        // finishWithAd. Any other tag pops the fragment back stack through super.
        if (currentFragmentTag != null) {
            if (currentFragmentTag.equalsIgnoreCase("districtFragment")) {
                finishWithAd();
            } else  {
                super.onBackPressed();
            }
        } else {
            finishWithAd();
        }
    }

    String plotInfoUrl;

    @BindView(R.id.jilha)
    TextView jilha1;

    @BindView(R.id.tahsil)
    TextView tahsil1;

    @BindView(R.id.village)
    TextView village1;

    @OnClick({R.id.print})
    public void onViewClicked(View view){
        // Opens savedActivity with the extra show_ad set to "true".
        if(view.getId()==R.id.print){
            Intent it=new Intent(this,savedActivity.class);
            it.putExtra("show_ad","true");
            startActivity(it);
        }

    }
    @BindView(R.id.webview)
    WebView webview;
    DatabaseHelper databaseHelper;
    PreferenceHelper preferenceHelper;
    String mapMode="1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views are bound here, so webview, toolbar and adView can be used only after this line.
        ButterKnife.bind(this);
        // context must be set before the helpers and ad managers below and before showProgress and
        // hideProgress, which cast it to Activity.
        this.context = this;
        this.adManager = new AdManager(this);
        this.adManager.load();
        this.secondAdManager=new AdManager(context);
        this.secondAdManager.load();
        this.databaseHelper = new DatabaseHelper(this);
        this.preferenceHelper = new PreferenceHelper(context);
        // The WebView set up here is configured for JavaScript, DOM storage and wide-viewport zoom
        // without on-screen zoom buttons.
        this.webview.getSettings().setJavaScriptEnabled(true);
        this.webview.setWebViewClient(new MapWebViewClient());
        this.webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        WebSettings settings = this.webview.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        // Pages are always fetched from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        this.webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webview.setScrollbarFadingEnabled(true);
        this.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.webview.setWebChromeClient(new WebChromeClient());
        this.webview.getSettings().setSupportMultipleWindows(true);
        districtId = "01";
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Please wait ...");
        // The dialog cannot be closed by touching outside it, but the back key cancels it and
        // fires the listener below.
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setCancelable(true);
        this.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancelling the dialog aborts the pending request
                if (Main3Activity.this.apiRequest != null) {
                    Main3Activity.this.apiRequest.cancel();
                }
            }
        });
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's navigation button follows the same path as the system back key.
                Main3Activity.this.onBackPressed();
            }
        });
        populateDistricts();

        // The banner loads into the bound adView container and does not depend on the two
        // interstitial managers.
        new BannerAdLoader(context,adView).load();
    }

    /**
     * With an interstitial available, the activity finishes from the ad callback's onAdDismissed()
     * or onAdFailedToShow().
     * Without one, it finishes at once.
     */
    public void finishWithAd()
    {
        // Wrapped in runOnUiThread because showing an ad or finishing the activity must happen on
        // the UI thread.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                com.google.android.gms.ads.interstitial.InterstitialAd ad = adManager.getInterstitialAd();
                if (ad != null) {
                    ad.setCallback(new com.google.android.gms.ads.AdCallback()
                    {
                        @Override
                        public void onAdDismissed()
                        {
                            Main3Activity.this.finish();
                        }

                        @Override
                        public void onAdFailedToShow(com.google.android.gms.ads.AdError adError) {
                            Main3Activity.this.finish();
                        }

                        @Override
                        public void onAdShowed()
                        {
                            // Reports the display to adManager, which supplied the ad.
                            Main3Activity.this.adManager.onAdShown();
                        }
                    });
                    ad.show(Main3Activity.this);
                    // Returning here keeps finish() from running until one of the callbacks above
                    // fires.
                    return;
                }
                Main3Activity.this.finish();
            }
        });
    }

    /**
     * Safe to call more than once. It skips dismissing when the activity is finishing and does
     * nothing when the dialog is already hidden.
     */
    public void hideProgress()
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (((Activity) context).isFinishing()) {
                    return;
                }
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Does nothing when the dialog is already showing, so the chained loads can each call it
     * without stacking dialogs.
     */
    public void showProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (((Activity) context).isFinishing()) {
                    return;
                }
                if (progressDialog != null) {
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Both overrides only delegate to WebViewClient, so pages in the bound webview load with the
     * default handling.
     */
    private class MapWebViewClient extends WebViewClient {
        private MapWebViewClient() {
        }

        public void onPageFinished(WebView webView, String str) {
            super.onPageFinished(webView, str);
        }

        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }
    /**
     * Sends the four collected codes plus a trailing "_," and the search text, at level "5".
     */
    public void fetchPlotInfo() {
        plotInfoUrl = "";
        districtId = "01";
        String requestUrl = portalBaseUrl + "ScalarDatahandler";
        // With codes 01, 05, 123 and 7, plotCodes is "01,05,123,7,_,".
        String plotCodes = districtName  + "," + tahsilName + "," + villages +","+villageEntryCode+ ",_,";


        apiRequest = ApiClient.getApi().getPlotInfo(requestUrl, sessionCookie, "5", "28", plotCodes, search);
        apiRequest.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        // The body is parsed as JSON carrying a has_data flag and, when that flag
                        // is "Y", an HTML fragment in plotInfoLinks.
                        JSONObject jsonObject = new JSONObject(response.body());
                        // Only "Y" opens the map; "N" and any other value both show the same retry
                        // toast.
                        if (jsonObject.getString("has_data").equalsIgnoreCase("Y")) {
                            Element body = null;
                            try {
                                body = org.jsoup.Jsoup.parse(jsonObject.getString("plotInfoLinks"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            List<Element> bodyData = body.getElementsByTag("a");
                            // Only the first "href" under "a" in plotInfoLinks is used, and it is
                            // appended to portalBaseUrl, so it is taken as relative to it.
                            String href = bodyData.get(0).attr("href");
                            String plotUrl = portalBaseUrl + href;
                            // Setting mapMode to "1" is what lets openWebMap start the map screen.
                            mapMode = "1";
                            plotInfoUrl = plotUrl;
                            openWebMap();


                        } else if (jsonObject.getString("has_data").equalsIgnoreCase("N")) {
                            Toast.makeText(Main3Activity.this, "कृपया पुनः !!!", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(Main3Activity.this, "कृपया पुनः !!!", Toast.LENGTH_LONG).show();
                        }
                        // Runs for all three has_data outcomes; a parse exception skips it and
                        // goes through showServerError instead.
                        hideProgress();

                    } else {
                        showServerError();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showServerError();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
                t.printStackTrace();
            }
        });
    }

    public void openWebMap() {
        // Any mode other than "1" does nothing. fetchPlotInfo always sets "1" before calling.
        if (mapMode.equalsIgnoreCase("1")) {
            Intent intent = new Intent(this, WebMapActivity.class);
            // WebMapActivity receives the full plot URL as "data" and the portal base as "url".
            intent.putExtra("data", plotInfoUrl);
            intent.putExtra("url", portalBaseUrl);
            this.startActivity(intent);
            // The custom transition replaces the default animation for starting WebMapActivity.
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }
}
