/*
 * Lets the user pick a district, mandal and village from lists fetched over the network, then
 * fetches one of six land reports for that village. The report is shown as an HTML table or image
 * page in a WebView, or as a PDF in a PDFView. Each list fetch fills a static list and swaps in
 * the next fragment, whose callbacks store the chosen name and code in static fields that later
 * requests, headers and file names read. search picks the report loader by a type code, and every
 * loader shows its result and reveals the save button. Saving prints the page to a PDF in the
 * app's files directory, or only records the name when the WebView is hidden, writes a row in the
 * saved table and opens savedActivity.
 */
package com.mobile.meebhoomi.data;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobile.meebhoomi.R;
import com.mobile.meebhoomi.savedActivity;
import com.pdfview.PDFView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pdf.PdfPrintHelper;
import base.BaseActivity;
import util.ApiClient;
import util.AdManager;
import util.BannerAdLoader;
import util.DatabaseHelper;
import util.NameCodePair;
import util.PreferenceHelper;
import util.ToastUtil;
import com.google.android.gms.ads.AdCallback;
import com.google.android.gms.ads.AdError;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Through these four listener interfaces a selection moves the screen forward one level:
 * onDistrictSelected, onTahsilSelected, onCategorySelected and search.
 */
public class Main3Activity extends BaseActivity implements
        district2Fragment.DistrictSelectionListener,
        tahsil2Fragment.TahsilSelectionListener,
        village2Fragment.CategoryClickListener,
        search2Fragment.SearchListener {
    /**
     * Compared in onBackPressed. When it is null or equals "districtFragment", ignoring case, back
     * shows an interstitial and finishes. Any other value, including the initial empty string,
     * lets the default back handling pop the fragment back stack.
     */
    static  String currentFragmentTag="";
    /**
     * Current selection, shared as static fields. The names appear in report headers, saved file
     * names and saved rows, and the codes are spliced into request bodies. mandalCode and
     * villageCode hold the normalized form made in the selection callbacks, while districtCode
     * keeps the raw string from the list. saveCurrentPage rewrites villageName and tahsilName in
     * place.
     */
    public static String districtName="",  villageName="", tahsilName="", selectedType="", districtCode="", villageCode="", mandalCode="";
    /**
     * Lists for the three selection levels. Each is cleared just before its fetch and refilled
     * from the response in server order. The selection callbacks read them by the position they
     * receive, so that position must be below the list's size.
     */
    static ArrayList<NameCodePair> districts = new ArrayList<>();
    static ArrayList<NameCodePair> mandals = new ArrayList<>();
    static ArrayList<NameCodePair> villages = new ArrayList<>();
    static List<NameCodePair> pairs = new ArrayList<>();
    static String extraName="";
    /**
     * Prefix of the saved file name and of the saved-table key. search sets it from the report
     * type and the search text, for example "45_Adangal" or "Ror_All".
     */
    static String fileBaseName="";
    public static String lastReportTitle = "",showAdFlag ="false";
    PreferenceHelper preferenceHelper;
    @BindView(R.id.fragment1)
    FrameLayout fragment1;
    @BindView(R.id.jilha)
    TextView jilha1;
    @BindView(R.id.tahsil)
    TextView tahsil1;
    @BindView(R.id.village)
    TextView village1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Used for the saved-table lookup and the insert or update in saveCurrentPage.
     */
    DatabaseHelper dbHelper;
    /**
     * Set to this activity in onCreate. Toasts use it, and showProgress and hideProgress cast it
     * back to Activity to check isFinishing.
     */
    Context context;
    /**
     * Last report request. The six report loaders store their call here so the progress dialog's
     * cancel listener can abort it. The district, mandal and village fetches are not stored here.
     */
    Call<String> currentCall;
    @BindView(R.id.pdfview)
    PDFView pdfview;
    @BindView(R.id.print)
    ImageView print;

    @BindView(R.id.linearLayout)
    ConstraintLayout linearLayout;
    public int requestCode = 91;
    @BindView(R.id.adView)
    LinearLayout adView;
    public final int maxItems = 10;
    String extraText = "";
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * One dialog is shared by every request. showProgress and hideProgress only toggle it, so
     * overlapping calls never stack dialogs.
     */
    ProgressDialog progressDialog;

    /**
     * Created and loaded in onCreate. showAdThenFinish asks it for the interstitial.
     */
    AdManager adManager;

    // Doubles single quotes so the value can be placed inside a SQL string literal
    private static String escapeSql(String value) {
        // A null passes through unchanged, and string concatenation then writes the four letters
        // null between the quotes. For example, O'Brien becomes O''Brien.
        return value == null ? null : value.replace("'", "''");
    }

    // Encodes a value as HTML text for the report pages
    private static String escapeHtml(String value) {
        // String.valueOf turns a null into the text "null", so a null value prints as "null"
        // instead of throwing. For example, "A&B" becomes "A&amp;B".
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Called by the save button. When the WebView shows a report, the page is printed to a PDF in
     * the files directory; on success a row in the saved table, keyed by the file name, is
     * inserted or updated and the saved screen opens. When the WebView is hidden, as after
     * loadMapPdf has written and shown a PDF, nothing is printed and only the row is written, with
     * an empty type.
     */
    @SuppressLint("RestrictedApi")
    private void saveCurrentPage(WebView webView) {
        // The WebView is visible after an HTML report. loadMapPdf hides it when it shows a PDF
        // instead.
        if (webView.getVisibility() == View.VISIBLE) {
            try {
                // A slash would act as a path separator in the file name, so each one becomes a
                // dash. villageName and tahsilName are changed in place, so later report headers
                // and saved rows also use the dashed values. For example, a village named A/B
                // turns into A-B.
                fileBaseName=fileBaseName.replaceAll("/","-");
                villageName=villageName.replaceAll("/","-");
                tahsilName=tahsilName.replaceAll("/","-");

                // The key and the file name share this format. fileBaseName "45_Adangal", village
                // "X" and tahsil "Y" give "45_Adangal::X::Y". That value is written to
                // 45_Adangal::X::Y.pdf and stored in both the name and photo columns.
                String fileName=fileBaseName+"::"+villageName+"::"+tahsilName;
                String title = getString(R.string.app_name) + " Document";

                // A3 media, 600 by 600 resolution and no margins are the page settings handed to
                // PdfPrintHelper for this print.
                PrintAttributes attributes = new PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A3)
                        .setResolution(new PrintAttributes.Resolution("pdf",
                                "pdf", 600, 600))
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

                final File file = this.getApplicationContext().getFilesDir();
                PdfPrintHelper printHelper = new PdfPrintHelper(attributes);
                final String dirPath = this.getApplicationContext().getFilesDir().getPath() + "/";
                final File dir = new File(dirPath);
                // Creates the files directory if it is absent before the PDF path inside it is
                // used.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // Printing reports back through a callback. Both callbacks below hide the dialog,
                // and so does the catch for errors raised before the print starts.
                showProgress();
                // The adapter renders what the WebView currently shows. The output path is the
                // files directory plus the name from above, so saving the same report again
                // targets the same path.
                printHelper.print(webView.createPrintDocumentAdapter(title), file +"/"+fileName+".pdf", new PdfPrintHelper.PdfPrintCallback() {
                    @Override
                    public void onSuccess(String filePath) {
                            hideProgress();
                            // The code treats "N" as meaning no row has this name. Any other value
                            // is spliced into the update as the row id, so saving the same report
                            // twice updates one row instead of adding a second.
                            String dbVal =dbHelper.getSavedId(fileName);


                            if(dbVal.equalsIgnoreCase("N")) {
                                // Every text value goes through escapeSql because the statement is
                                // built by concatenation. The type column gets a fixed literal for
                                // printed pages.
                                String query="insert into saved(name,dist,tah,vil,type,photo) values('"+escapeSql(fileName)+"','"+escapeSql(districtName)+"','"+escapeSql(tahsilName)+"','"+escapeSql(villageName)+"','"+"७/१२"+"','"+escapeSql(fileName)+"');";
                                dbHelper.execute(query);

                                ToastUtil.show(getApplicationContext(), "File Saved...");

                            }else{
                                // Rewrites every column of the existing row, so the name,
                                // district, tahsil and village take the current values.
                                String query="update saved set name='"+escapeSql(fileName)+"',dist='"+escapeSql(districtName)+"',tah='"+escapeSql(tahsilName)+"',vil='"+escapeSql(villageName)+"',type='"+"७/१२"+"',photo='"+escapeSql(fileName)+"' where id="+dbVal+";";
                                dbHelper.execute(query);

                                ToastUtil.show(getApplicationContext(), "File Updated...");
                            }
                        // Reached only after a successful print, and it opens the saved screen.
                        onReportSaved();
                    }

                    @Override
                    public void onFailure() {
                        hideProgress();
                        ToastUtil.show(getApplicationContext(), "Error Please try Again !!!");
                    }
                });
            } catch (final Exception e) {
                // Catches failures raised before the print reports back, such as building the
                // adapter or the path.
                e.printStackTrace();
                hideProgress();
                ToastUtil.show(getApplicationContext(), "Error Please try Again !!!");
            }
        }else{
            // WebView hidden: nothing is printed and no dialog is shown. The row records the name
            // with an empty type. Errors here only reach the stack trace and show no toast.
            try{
                // Unlike the branch above, the names are used as they stand here, with no slash
                // replacement.
                String fileName=fileBaseName+"::"+villageName+"::"+tahsilName;
                String dbVal =dbHelper.getSavedId(fileName);
                if(dbVal.equalsIgnoreCase("N")) {
                    String query="insert into saved(name,dist,tah,vil,type,photo) values('"+escapeSql(fileName)+"','"+escapeSql(districtName)+"','"+escapeSql(tahsilName)+"','"+escapeSql(villageName)+"','"+""+"','"+escapeSql(fileName)+"');";
                    dbHelper.execute(query);

                    ToastUtil.show(getApplicationContext(), "File saved ...");

                }else{
                    String query="update saved set name='"+escapeSql(fileName)+"',dist='"+escapeSql(districtName)+"',tah='"+escapeSql(tahsilName)+"',vil='"+escapeSql(villageName)+"',type='"+""+"',photo='"+escapeSql(fileName)+"' where id="+dbVal+";";
                    dbHelper.execute(query);

                    ToastUtil.show(getApplicationContext(), "File updated ...");
                }
                onReportSaved();
            }catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    
    /**
     * Any view attached to the window supplies its token, and the toolbar is used for that. Errors
     * such as a missing service are swallowed so the search still goes ahead.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * The transition override follows finish() so it sets the animation for this activity's exit.
     */
    public void finishWithAnimation() {
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * Fetches the Adangal rows for the whole village, called from search for type "12". The
     * request body is a single-quoted JSON-like string built by concatenation from districtCode
     * and villageCode, with Mandalid and Surveyno sent empty. The call is kept in currentCall so
     * that cancelling the dialog aborts it.
     */
    public void loadAdangalAll() {
        currentCall = ApiClient.getService().getReport( "{Ptype: 'GetSurveynoAdangalEntrirevillData',Districtid:'"+districtCode+"', Mandalid:'',VillageCode:'"+villageCode+"',Surveyno:'',ServiceType:''}");

        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if(response.body() != null) {
                        String fileBody = "";

                        // Header block: a title, then one row of four cells each spanning four
                        // columns (district, mandal, village and "Entire Village"), then sixteen
                        // column titles. Four times four is sixteen, which matches the sixteen
                        // data cells each row gets below.
                        String str= "<h4 id=\"SurveryAdangalData\" style=\"text-align:center;color:#127a3e\">Adangal Report</h4>\n" +
                                "\n" +
                                "<table id=\"tbl_Adangal2\" class=\"table\" style=\"width:100%;border: 1px solid black; border-collapse: collapse;\">\n" +
                                "\t<tbody>\n" +
                                "\t\t<tr align=\"center\"></tr>\n" +
                                "<tr> <th colspan=\"4\"><b>జిల్లా</b>:&nbsp;&nbsp;<span id=\"tbl_id_zilla\">"+escapeHtml(districtName)+"</span></th> <th colspan=\"4\"><b>మండలం</b>:&nbsp;&nbsp;<span id=\"tbl_id_mandal\">"+escapeHtml(tahsilName)+"</span></th> <th colspan=\"4\"><b>గ్రామం</b>:&nbsp;&nbsp;<span id=\"tbl_id_Village\">"+escapeHtml(villageName)+"</span></th> <th colspan=\"4\"><b>Survey No:</b>:&nbsp;&nbsp;<span id=\"tbl_id_Village\">Entire Village</span></th></tr>" +

                                "<tr style=\"background-color:#80d2a2;text-align: center\"> <th> క్రమ సంఖ్య </th> <th> సర్వే నెం </th>" +
                                " <th>పూర్తి విస్తీర్ణం</th> <th>సాగుకు పనికి రాని విస్తీర్ణం</th> <th> " +
                                "సాగుకు పనికి వచ్చు విస్తీర్ణం</th>  <th>\tభూమి స్వభావం</th> <th>\tశిస్తు (రూ.)\t</th>" +
                                " <th>\tభూమి వివరణ\t</th> <th>\tజల ధారము\t</th> " +
                                "<th>ఆయకట్టు విస్తీర్ణం\t</th> <th>ఖాతా నెంబరు</th> <th> పట్టాదారు పేరు (తండ్రి/భర్త పేరు) </th> " +
                                "<th> అనుభవదారుని పేరు (తండ్రి/భర్త పేరు) </th> " +
                                "<th> అనుభవదారుని విస్తీర్ణం (ఎకరాలు-సెంట్లు) </th><th> అనుభవ స్వభావం</th>" +
                                " <th>\tరిమార్కులు\t</th> " +
                                "</tr>";
                        String str1="";
                        // A body containing this text anywhere counts as no result and is not
                        // parsed. Only a toast shows; the WebView keeps whatever it showed before,
                        // and the save button is left as it was.
                        if (response.body().contains("No Data Found")) {
                            ToastUtil.show(context, "No Data Found / డేటా ఏదీ కనుగొనబడలేదు");
                            hideProgress();

                        } else {
                            // The body must be a JSON object with a "Data" array. A missing array
                            // or field throws JSONException, and the catch below turns that into
                            // the server error toast. With org.json, a JSON null read through
                            // getString comes back as the text "null", and this report prints it
                            // as is.
                            JSONObject j =  new JSONObject(response.body());
                            JSONArray s =j.getJSONArray("Data");
                            // Adds one table row per array element, numbered from 1, so element 0
                            // gets serial 1.
                            for (int i = 0; i < s.length(); i++) {
                                JSONObject jsonObject = s.getJSONObject(i);

                                // Cells follow the sixteen column titles in order. Every server
                                // value passes through escapeHtml, so a name containing < or &
                                // shows as text rather than markup.
                                str1=str1+"\t\t<tr style=\"text-align: center;\">\n" +
                                        "\t\t\t<td>"+(i+1)+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Survey_No"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Total_Extent"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Uncultivated_Land"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Cultivatable_land"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("land_nature"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Tax"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("land_classification"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("water_source"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("ayakat_extent"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Khata_No"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Pattadar_Name"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Occupant_Name"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Occupant_Extent"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Enjoyment_Nature"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Remarks"))+"</td>\n" +
                                        "\t\t</tr>\n";
                            }
                            // Wraps the header and rows into a full page. The style gives every
                            // table, header and data cell a 1px border, and the closing tags here
                            // end the tbody and table opened in str.
                            fileBody ="<html><head> <style>\n" +
                                    "         table, th, td {\n" +
                                    "            border: 1px solid black;\n" +
                                    "         }\n" +
                                    "      </style></head><body><center>"+str+
                                    str1+"</tbody></table></center></body></html>";
                            // A null base URL loads the page with about:blank as its base, and
                            // UTF-8 is needed for the Telugu text. Hiding the fragment container
                            // and showing the WebView and save button switches the screen to
                            // report mode, which onBackPressed detects through the button's
                            // visibility.
                            webview.loadDataWithBaseURL(null, fileBody, "text/html", "UTF-8", null);
                            fragment1.setVisibility(View.GONE);
                            webview.setVisibility(View.VISIBLE);
                            fab.show();
                            hideProgress();
                        }
                    }else{
                        // Retrofit leaves the body null for an unsuccessful HTTP status, so that
                        // case gets the same toast as a network failure.
                        showServerError();
                    }
                }catch (Exception e){
                    // Any parse error or missing field lands here.
                    showServerError();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
            }
        });
    }

    /**
     * Same flow as loadAdangalAll for one survey number, type "11". The Ptype differs, and
     * surveyNo is sent in Surveyno and shown in the header's fourth cell instead of "Entire
     * Village".
     */
    public void loadAdangalSurvey(String surveyNo) {
        currentCall = ApiClient.getService().getReport( "{Ptype: 'GetSurveynoAdangal',Districtid:'"+districtCode+"', Mandalid:'',VillageCode:'"+villageCode+"',Surveyno:'"+surveyNo+"',ServiceType:''}");

        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if(response.body() != null) {
                        String fileBody = "";

                        String str= "<h4 id=\"SurveryAdangalData\" style=\"text-align:center;color:#127a3e\">Adangal Report</h4>\n" +
                                "\n" +
                                "<table id=\"tbl_Adangal2\" class=\"table\" style=\"width:100%;border: 1px solid black; border-collapse: collapse;\">\n" +
                                "\t<tbody>\n" +
                                "\t\t<tr align=\"center\"></tr>\n" +
                                "<tr> <th colspan=\"4\"><b>జిల్లా</b>:&nbsp;&nbsp;<span id=\"tbl_id_zilla\">"+escapeHtml(districtName)+"</span></th> <th colspan=\"4\"><b>మండలం</b>:&nbsp;&nbsp;<span id=\"tbl_id_mandal\">"+escapeHtml(tahsilName)+"</span></th> <th colspan=\"4\"><b>గ్రామం</b>:&nbsp;&nbsp;<span id=\"tbl_id_Village\">"+escapeHtml(villageName)+"</span></th> <th colspan=\"4\"><b>Survey No:</b>:&nbsp;&nbsp;<span id=\"tbl_id_Village\">"+escapeHtml(surveyNo)+"</span></th></tr>" +

                                "<tr style=\"background-color:#80d2a2;text-align: center\"> <th> క్రమ సంఖ్య </th> <th> సర్వే నెం </th>" +
                                " <th>పూర్తి విస్తీర్ణం</th> <th>సాగుకు పనికి రాని విస్తీర్ణం</th> <th> " +
                                "సాగుకు పనికి వచ్చు విస్తీర్ణం</th>  <th>\tభూమి స్వభావం</th> <th>\tశిస్తు (రూ.)\t</th>" +
                                " <th>\tభూమి వివరణ\t</th> <th>\tజల ధారము\t</th> " +
                                "<th>ఆయకట్టు విస్తీర్ణం\t</th> <th>ఖాతా నెంబరు</th> <th> పట్టాదారు పేరు (తండ్రి/భర్త పేరు) </th> " +
                                "<th> అనుభవదారుని పేరు (తండ్రి/భర్త పేరు) </th> " +
                                "<th> అనుభవదారుని విస్తీర్ణం (ఎకరాలు-సెంట్లు) </th><th> అనుభవ స్వభావం</th>" +
                                " <th>\tరిమార్కులు\t</th> " +
                                "</tr>";
                        String str1="";
                        if (response.body().contains("No Data Found")) {
                            ToastUtil.show(context, "No Data Found / డేటా ఏదీ కనుగొనబడలేదు");
                            hideProgress();

                        } else {
                            JSONObject j =  new JSONObject(response.body());
                            JSONArray s =j.getJSONArray("Data");
                            for (int i = 0; i < s.length(); i++) {
                                JSONObject jsonObject = s.getJSONObject(i);

                                str1=str1+"\t\t<tr style=\"text-align: center;\">\n" +
                                        "\t\t\t<td>"+(i+1)+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Survey_No"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Total_Extent"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Uncultivated_Land"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Cultivatable_land"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("land_nature"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Tax"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("land_classification"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("water_source"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("ayakat_extent"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Khata_No"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Pattadar_Name"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Occupant_Name"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Occupant_Extent"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Enjoyment_Nature"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Remarks"))+"</td>\n" +
                                        "\t\t</tr>\n";
                            }
                            fileBody ="<html><head> <style>\n" +
                                    "         table, th, td {\n" +
                                    "            border: 1px solid black;\n" +
                                    "         }\n" +
                                    "      </style></head><body><center>"+str+
                                    str1+"</tbody></table></center></body></html>";
                            webview.loadDataWithBaseURL(null, fileBody, "text/html", "UTF-8", null);
                            fragment1.setVisibility(View.GONE);
                            webview.setVisibility(View.VISIBLE);
                            fab.show();
                            hideProgress();
                        }
                    }else{
                        showServerError();
                    }
                }catch (Exception e){
                    showServerError();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
            }
        });
    }

    /**
     * First step of the drill-down, started from onCreate. Clears the district list, shows the
     * dialog and fetches all districts. On success it fills the list from DistrictName and
     * DistrictCode, shows a new district2Fragment in the container and hides the dialog.
     */
    public void loadDistricts() {
        districts.clear();
        ApiClient.ApiRequestBuilder builder = ApiClient.getService();
        showProgress();

        builder.getDistricts("{Ptype: 'District',StatusCode:'',Districtid:'', Mandalid:'',VillageCode:'',LPM_Number:''}").enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        JSONObject j = new JSONObject(response.body());
                        JSONArray s = j.getJSONArray("Data");
                        for (int i = 0; i < s.length(); i++) {
                            JSONObject jsonObject1 = s.getJSONObject(i);
                            // Names and codes are kept as strings, and onDistrictSelected uses
                            // this code as it stands.
                            districts.add(new NameCodePair(jsonObject1.getString("DistrictName"), jsonObject1.getString("DistrictCode")));
                        }

                        district2Fragment dFrag = new district2Fragment();


                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

                        // The first pair of animations runs when this fragment enters and the old
                        // one leaves; the second pair runs when the back stack pops it.
                        fragmentTransaction.setCustomAnimations(
                                R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_right
                        );

                        fragmentTransaction.replace(R.id.fragment1, dFrag);
                        // Each level goes on the back stack, so the default back handling reached
                        // from onBackPressed returns to the previous list.
                        fragmentTransaction.addToBackStack("district");
                        fragmentTransaction.commit();
                        hideProgress();
                    } else {
                        showServerError();
                    }
                } catch (Exception e) {
                    showServerError();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches every map image for the village, type "32", sending the district, mandal and village
     * codes. Each Data element adds a div whose image source is a base64 JPEG data URI built from
     * FilePath, with FileName as its id.
     */
    public void loadMapAll() {
        currentCall = ApiClient.getService().getMapImages("{Districtid:'"+districtCode+"', Mandalid:'"+mandalCode+"',VillageCode:'"+villageCode+"'}" );

        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if(response.body() != null) {
                        String fileBody = "";


                        if (response.body().contains("No Data Found")) {
                            ToastUtil.show(context, "No Data Found / డేటా ఏదీ కనుగొనబడలేదు");
                            hideProgress();

                        } else {
                            JSONObject j =  new JSONObject(response.body());
                            JSONArray s =j.getJSONArray("Data");
                            for (int i = 0; i < s.length(); i++) {
                                JSONObject jsonObject = s.getJSONObject(i);

                                // escapeHtml leaves base64 text unchanged, because its alphabet of
                                // letters, digits, +, / and = holds none of the characters it
                                // encodes.
                                fileBody=fileBody+"<div id=\"content\"><img width=\"100%\" src=\"data:image/jpg;base64,"+escapeHtml(jsonObject.getString("FilePath"))+"\" id=\""+escapeHtml(jsonObject.getString("FileName"))+"\"></div>";
                            }
                            // The page head loads two external scripts and defines a print()
                            // function that turns the #mappdf div into a PDF file. The images go
                            // inside that div through the concatenation below.
                            String map1="<html><head><title>MeeBhoomi</title><style type=\"text/css\"></style><script src=\"http://meebhoomi.ap.gov.in/MBReports/Jsdoc.js\"></script><script src=\"http://meebhoomi.ap.gov.in/MBReports/Jscanvashtml.js\"></script> " +
                                    "<script> " +
                                    "window.jsPDF = window.jspdf.jsPDF;  var docPDF = new jsPDF();  function print() {   var elementHTML = document.querySelector(\"#mappdf\");   docPDF.html(elementHTML, {   callback: function (docPDF) {   docPDF.save(\"1054008.pdf\");  }, x: 15,  y: 15, width: 170,windowWidth: 650 }); }" +
                                    "</script></head><body>  <div id=\"mappdf\">";
                            String map2="</div></body></html>";
                            // Joins the opening part, the image divs and the closing tags. For two
                            // images the result is map1, div, div, map2.
                            fileBody=map1+fileBody+map2;
                            webview.loadDataWithBaseURL(null, fileBody, "text/html", "UTF-8", null);
                            fragment1.setVisibility(View.GONE);
                            webview.setVisibility(View.VISIBLE);
                            fab.show();
                            hideProgress();
                        }
                    }else{
                        showServerError();
                    }
                }catch (Exception e){
                    showServerError();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
            }
        });
    }

    /**
     * Fetches the map of one survey number as a PDF, type "31". The body is expected to be base64
     * text; it is decoded, written to a file in the files directory and shown in the PDFView.
     */
    public void loadMapPdf(String surveyNo) {
        currentCall = ApiClient.getService().getMapPdf("{Districtid:'"+districtCode+"', Mandalid:'"+mandalCode+"',VillageCode:'"+villageCode+"',Surveyno:'"+surveyNo+"'}");

        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if(response.body() != null) {
                        // Either marker text means there is no map. This loader checks one more
                        // marker than the others.
                        if (response.body().contains("No Data Found")||response.body().contains("Record Not Found")) {
                            ToastUtil.show(context, "No Data Found / డేటా ఏదీ కనుగొనబడలేదు");
                            hideProgress();

                        } else {
                            // The body gets a data-URI prefix here and loses it again in
                            // replaceFirst below, so the decoded input is the body itself. For
                            // example, body "XYZ=" becomes "data:application/pdf;base64,XYZ=" and
                            // then "XYZ=" again.
                            String path = "data:application/pdf;base64," + response.body();

                            String dirPath = getApplicationContext().getFilesDir().getPath() + "/";
                            File dir = new File(dirPath);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            String prefix = "^data:application/pdf;base64,";
                            // Uses the same name format as saveCurrentPage, with slashes replaced
                            // over the whole name. By the time this callback runs, search has
                            // already appended "_Map", so survey 45 writes
                            // 45_Map::village::tahsil.pdf. That is the name the save button later
                            // records when the names hold no slash.
                            final File pdfFile = new File(getApplicationContext().getFilesDir().getPath() + "/" + (fileBaseName+"::"+villageName+"::"+tahsilName).replaceAll("/","-") + ".pdf");
                            byte[] decodedBytes =
                                    Base64.decode(path.replaceFirst(prefix, ""),
                                            Base64.DEFAULT);
                            // false opens the file for overwriting, so repeating the same search
                            // replaces the earlier PDF.
                            FileOutputStream pdfOut = new FileOutputStream(pdfFile, false);

                            pdfOut.write(decodedBytes);
                            pdfOut.flush();
                            pdfOut.close();

                            if(pdfFile.exists()) {

                                // View changes are posted to the main thread. Hiding the WebView
                                // and showing the PDFView makes the save button take the branch of
                                // saveCurrentPage that records the row without printing.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        pdfview.fromFile(pdfFile).show();
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        fragment1.setVisibility(View.GONE);
                                        webview.setVisibility(View.GONE);
                                        pdfview.setVisibility(View.VISIBLE);
                                        fab.show();
                                    }
                                });

                            }

                            // Also dismisses the dialog if the posted block has not yet done so.
                            // Both places check isShowing first, so a double dismiss does nothing.
                            hideProgress();
                        }

                    }else{
                        showServerError();
                    }
                }catch (Exception e){
                    showServerError();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
            }
        });
    }

    /**
     * Fetches ROR1b rows for the whole village, type "22". The header row's spans of 2, 2, 2 and 3
     * add up to nine, matching the nine column titles and the nine data cells per row.
     */
    public void loadRorAll() {
        currentCall = ApiClient.getService().getReport( "{Ptype: 'GetROR1bSuryEntirevillData',Districtid:'"+districtCode+"', Mandalid:'',VillageCode:'"+villageCode+"',Surveyno:'',ServiceType:''}");

        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if(response.body() != null) {
                        String fileBody = "";

                        String str= "<h4 id=\"SurveryAdangalData\" style=\"text-align:center;color:#127a3e\">ROR1b Report</h4>\n" +
                                "\n" +
                                "<table id=\"tbl_Adangal2\" class=\"table\" style=\"width:100%;border: 1px solid black; border-collapse: collapse;\">\n" +
                                "\t<tbody>\n" +
                                "\t\t<tr align=\"center\"></tr>\n" +
                                "\t\t<tr>\n"+
                                "\t\t\t<th colspan=\"2\">\n"+
                                "\t\t\t\t<b>జిల్లా</b>:&nbsp;&nbsp;\n"+
                                "\t\t\t\t<span id=\"tbl_id_zilla\">"+escapeHtml(districtName)+"</span>\n"+
                                "\t\t\t</th>\n"+
                                "\t\t\t<th colspan=\"2\">\n"+
                                "\t\t\t\t<b>మండలం</b>:&nbsp;&nbsp;\n"+
                                "\t\t\t\t<span id=\"tbl_id_mandal\">"+escapeHtml(tahsilName)+"</span>\n"+
                                "\t\t\t</th>\n"+
                                "\t\t\t<th colspan=\"2\">\n"+
                                "\t\t\t\t<b>గ్రామం</b>:&nbsp;&nbsp;\n"+
                                "\t\t\t\t<span id=\"tbl_id_Village\">"+escapeHtml(villageName)+"</span>\n"+
                                "\t\t\t</th>\n"+
                                "\t\t\t<th colspan=\"3\">\n"+
                                "\t\t\t\t<b>Khata No:</b>:&nbsp;&nbsp;\n"+
                                "\t\t\t\t<span id=\"tbl_id_Village\">"+"Entire Village"+"</span>\n"+
                                "\t\t\t</th>\n"+
                                "\t\t</tr>\n"+
                                "\t\t<tr style=\"background-color:#80d2a2;text-align: center\">\n"+
                                "\t\t\t<th> క్రమ సంఖ్య </th>\n"+
                                "\t\t\t<th> పట్టాదారుని పేరు </th>\n"+
                                "\t\t\t<th>తండ్రి/ భర్త పేరు</th>\n"+
                                "\t\t\t<th>ఖాతా నెంబరు</th>\n"+
                                "\t\t\t<th>సర్వే నెం./ సబ్ డివిజన్ నంబరు</th>\n"+
                                "\t\t\t<th>భూమి వివరణ</th>\n"+
                                "\t\t\t<th>\tవిస్తీర్ణం</th>\n"+
                                "\t\t\t<th>\tపట్టదారుకు ఏ విధంగా సంక్రమించింది/ సాగు చేశారు</th>\n"+
                                "\t\t\t<th>మ్యుటేషన్ ఆమోదించిన తేదీ\t</th>\n"+
                                "\t\t</tr>";

                        String str1="";
                        if (response.body().contains("No Data Found")) {
                            ToastUtil.show(context, "No Data Found / డేటా ఏదీ కనుగొనబడలేదు");
                            hideProgress();

                        } else {
                            JSONObject j =  new JSONObject(response.body());
                            JSONArray s =j.getJSONArray("Data");
                            for (int i = 0; i < s.length(); i++) {
                                JSONObject jsonObject = s.getJSONObject(i);
                                // With org.json, a JSON null reads back as the text "null". For
                                // these two fields it is replaced by an empty string before the
                                // row is built, so the cell shows blank. The comparison ignores
                                // case, so a stored text "NULL" is blanked too. The other fields
                                // print "null" as is.
                                if( jsonObject.getString("date_of_proceeding").equalsIgnoreCase("null")){
                                    jsonObject.put("date_of_proceeding","");
                                }
                                if(jsonObject.getString("Land_Enjoyment").equalsIgnoreCase("null")){
                                    jsonObject.put("Land_Enjoyment","");
                                }

                                // Nine cells in the order of the column titles, each escaped.
                                str1=str1+"\t\t<tr style=\"text-align: center;\">\n" +
                                        "\t\t\t<td>"+(i+1)+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Pattadar_Name"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Pattadar_Father_Name"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Khata_No"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Survey_No"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("land_classification"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Total_Extent"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Land_Enjoyment"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("date_of_proceeding"))+"</td>\n" +
                                        "\t\t</tr>\n";
                            }
                            fileBody ="<html><head> <style>\n" +
                                    "         table, th, td {\n" +
                                    "            border: 1px solid black;\n" +
                                    "         }\n" +
                                    "      </style></head><body><center>"+str+
                                    str1+"</tbody></table></center></body></html>";
                            webview.loadDataWithBaseURL(null, fileBody, "text/html", "UTF-8", null);
                            fragment1.setVisibility(View.GONE);
                            webview.setVisibility(View.VISIBLE);
                            fab.show();
                            hideProgress();
                        }
                    }else{
                        showServerError();
                    }
                }catch (Exception e){
                    showServerError();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
            }
        });
    }

    /**
     * Same flow as loadRorAll for one khata number, type "21". khataNo is sent in the request's
     * Surveyno field and shown in the header's last cell.
     */
    public void loadRorKhata(String khataNo) {
        currentCall = ApiClient.getService().getReport( "{Ptype: 'GetROR1bSurveynoData',Districtid:'"+districtCode+"', Mandalid:'',VillageCode:'"+villageCode+"',Surveyno:'"+khataNo+"',ServiceType:''}");

        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if(response.body() != null) {
                        String fileBody = "";

                        String str= "<h4 id=\"SurveryAdangalData\" style=\"text-align:center;color:#127a3e\">ROR1b Report</h4>\n" +
                                "\n" +
                                "<table id=\"tbl_Adangal2\" class=\"table\" style=\"width:100%;border: 1px solid black; border-collapse: collapse;\">\n" +
                                "\t<tbody>\n" +
                                "\t\t<tr align=\"center\"></tr>\n" +
                                "\t\t<tr>\n"+
                                "\t\t\t<th colspan=\"2\">\n"+
                                "\t\t\t\t<b>జిల్లా</b>:&nbsp;&nbsp;\n"+
                                "\t\t\t\t<span id=\"tbl_id_zilla\"> "+escapeHtml(districtName)+" </span>\n"+
                                "\t\t\t</th>\n"+
                                "\t\t\t<th colspan=\"2\">\n"+
                                "\t\t\t\t<b>మండలం</b>:&nbsp;&nbsp;\n"+
                                "\t\t\t\t<span id=\"tbl_id_mandal\">"+escapeHtml(tahsilName)+"</span>\n"+
                                "\t\t\t</th>\n"+
                                "\t\t\t<th colspan=\"2\">\n"+
                                "\t\t\t\t<b>గ్రామం</b>:&nbsp;&nbsp;\n"+
                                "\t\t\t\t<span id=\"tbl_id_Village\">"+escapeHtml(villageName)+"</span>\n"+
                                "\t\t\t</th>\n"+
                                "\t\t\t<th colspan=\"3\">\n"+
                                "\t\t\t\t<b>Khata No:</b>:&nbsp;&nbsp;\n"+
                                "\t\t\t\t<span id=\"tbl_id_Village\">"+escapeHtml(khataNo)+"</span>\n"+
                                "\t\t\t</th>\n"+
                                "\t\t</tr>\n"+
                                "\t\t<tr style=\"background-color:#80d2a2;text-align: center\">\n"+
                                "\t\t\t<th> క్రమ సంఖ్య </th>\n"+
                                "\t\t\t<th> పట్టాదారుని పేరు </th>\n"+
                                "\t\t\t<th>తండ్రి/ భర్త పేరు</th>\n"+
                                "\t\t\t<th>ఖాతా నెంబరు</th>\n"+
                                "\t\t\t<th>సర్వే నెం./ సబ్ డివిజన్ నంబరు</th>\n"+
                                "\t\t\t<th>భూమి వివరణ</th>\n"+
                                "\t\t\t<th>\tవిస్తీర్ణం</th>\n"+
                                "\t\t\t<th>\tపట్టదారుకు ఏ విధంగా సంక్రమించింది/ సాగు చేశారు</th>\n"+
                                "\t\t\t<th>మ్యుటేషన్ ఆమోదించిన తేదీ\t</th>\n"+
                                "\t\t</tr>";

                        String str1="";
                        if (response.body().contains("No Data Found")) {
                            ToastUtil.show(context, "No Data Found / డేటా ఏదీ కనుగొనబడలేదు");
                            hideProgress();

                        } else {
                            JSONObject j =  new JSONObject(response.body());
                            JSONArray s =j.getJSONArray("Data");
                            for (int i = 0; i < s.length(); i++) {
                                JSONObject jsonObject = s.getJSONObject(i);
                                if( jsonObject.getString("date_of_proceeding").equalsIgnoreCase("null")){
                                    jsonObject.put("date_of_proceeding","");
                                }
                                if(jsonObject.getString("Land_Enjoyment").equalsIgnoreCase("null")){
                                    jsonObject.put("Land_Enjoyment","");
                                }

                                str1=str1+"\t\t<tr style=\"text-align: center;\">\n" +
                                        "\t\t\t<td>"+(i+1)+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Pattadar_Name"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Pattadar_Father_Name"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Khata_No"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Survey_No"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("land_classification"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Total_Extent"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("Land_Enjoyment"))+"</td>\n" +
                                        "\t\t\t<td>"+escapeHtml(jsonObject.getString("date_of_proceeding"))+"</td>\n" +
                                        "\t\t</tr>\n";
                            }
                            fileBody ="<html><head> <style>\n" +
                                    "         table, th, td {\n" +
                                    "            border: 1px solid black;\n" +
                                    "         }\n" +
                                    "      </style></head><body><center>"+str+
                                    str1+"</tbody></table></center></body></html>";
                            webview.loadDataWithBaseURL(null, fileBody, "text/html", "UTF-8", null);
                            fragment1.setVisibility(View.GONE);
                            webview.setVisibility(View.VISIBLE);
                            fab.show();
                            hideProgress();
                        }
                    }else{
                        showServerError();
                    }
                }catch (Exception e){
                    showServerError();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
            }
        });
    }

    /**
     * Second level, called from onDistrictSelected. Clears the mandal list, fetches the mandals
     * for districtCode and fills the list from MandalName and MandalCode. It then shows a
     * tahsil2Fragment, pushed on the back stack as "tahsil". The raw MandalCode is stored, and
     * onTahsilSelected normalizes it.
     */
    public void loadMandals() {
        mandals.clear();
        ApiClient.ApiRequestBuilder builder = ApiClient.getService();
        showProgress();

        builder.getMandals("{Ptype: 'Mandal',StatusCode:'',Districtid:'"+districtCode+"', Mandalid:'',VillageCode:'',Survey_Number:''}").enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On failure the dialog is hidden before the toast, and showServerError hides it
                // again. The second dismiss does nothing because of the isShowing check.
                hideProgress();
                t.printStackTrace();
                showServerError();


            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {

                    if (response.body() != null) {


                        JSONObject j = new JSONObject(response.body());
                        JSONArray s = j.getJSONArray("Data");
                        for (int i = 0; i < s.length(); i++) {
                            JSONObject jsonObject1 = s.getJSONObject(i);
                            String codez=jsonObject1.getString("MandalCode");


                            mandals.add(new NameCodePair(jsonObject1.getString("MandalName"), codez));

                        }

                        tahsil2Fragment tFrag = new tahsil2Fragment();
                        FragmentTransaction FragmentTransaction = getSupportFragmentManager().beginTransaction();

                        FragmentTransaction.setCustomAnimations(
                                R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_right
                        );

                        FragmentTransaction.replace(R.id.fragment1, tFrag);
                        FragmentTransaction.addToBackStack("tahsil");
                        FragmentTransaction.commit();
                        hideProgress();
                    } else {
                        showServerError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showServerError();
                }
            }
        });
    }

    /**
     * Third level. Clears the village list, fetches the villages for districtCode and mandalCode
     * and fills the list from VillageName and VillageCode. It then calls onVillagesLoaded, which
     * shows the village fragment and hides the dialog.
     */
    public void loadVillages() {
        villages.clear();

        ApiClient.ApiRequestBuilder builder = ApiClient.getService();
        showProgress();

        builder.getVillages("{Ptype: 'Village',StatusCode:'',Districtid:'"+districtCode+"', Mandalid:'"+mandalCode+"',VillageCode:'',Survey_Number:''}").enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideProgress();
                t.printStackTrace();
                showServerError();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        JSONObject j = new JSONObject(response.body());
                        JSONArray s = j.getJSONArray("Data");
                        for (int i = 0; i < s.length(); i++) {
                            JSONObject jsonObject1 = s.getJSONObject(i);
                            // Village codes are stored raw; onCategorySelected normalizes them
                            // before they are used.
                            villages.add(new NameCodePair(jsonObject1.getString("VillageName"), jsonObject1.getString("VillageCode")));
                        }

                        onVillagesLoaded();
                    } else {
                        showServerError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showServerError();
                }
            }
        });
    }

    /**
     * Stores the chosen district's name and raw code, then fetches its mandals. The dialog shown
     * here stays up until loadMandals finishes, and the showProgress call inside loadMandals does
     * nothing while the dialog is open.
     */
    @Override
    public void onDistrictSelected(int position) {
        showProgress();
        districtName = districts.get(position).getFirst();
        districtCode = districts.get(position).getSecond();
        loadMandals();
    }

    @Override
    public void onTahsilSelected(int position) {
        showProgress();
        tahsilName = mandals.get(position).getFirst();
        // The code goes through Double and DecimalFormat("0.#####"), which drops a trailing .0 and
        // leading zeros. For example, "12.0" becomes "12", "007" becomes "7", and "3.25" stays
        // "3.25". A code that is not a number throws NumberFormatException here.
        mandalCode = new DecimalFormat("0.#####").format(Double.valueOf(mandals.get(position).getSecond()));

        loadVillages();
    }

    /**
     * Last list level. Stores the village, then shows search2Fragment, pushed on the back stack as
     * "search". No request is made, so no dialog is shown.
     */
    @Override
    public void onCategorySelected(int position) {
        villageName = villages.get(position).getFirst();
        // Normalized the same way as the mandal code, so "250.0" becomes "250".
        villageCode = new DecimalFormat("0.#####").format(Double.valueOf(villages.get(position).getSecond()));

        search2Fragment cFrag = new search2Fragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        fragmentTransaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
        );
        fragmentTransaction.replace(R.id.fragment1, cFrag);
        fragmentTransaction.addToBackStack("search");
        fragmentTransaction.commit();
    }


    /**
     * Shows the village list once loadVillages has filled it, and hides the dialog opened by
     * onTahsilSelected.
     */
    public void showVillageFragment() {
        village2Fragment villageFragment = new village2Fragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
        );
        fragmentTransaction.replace(R.id.fragment1, villageFragment);
        fragmentTransaction.addToBackStack("village");
        fragmentTransaction.commit();
        hideProgress();
    }


    /**
     * Opens the saved screen with the show_ad extra as the string "true", not a boolean.
     */
    public void openSavedActivity() {
        Intent i = new Intent(this, savedActivity.class);
        i.putExtra("show_ad", "true");
        startActivity(i);
    }

    /**
     * Shared error path for network failures, null bodies and parse errors: shows a toast and
     * hides the dialog.
     */
    public void showServerError() {
        ToastUtil.show(context, "सर्वर कनेक्टिविटी की समस्या लगती है। कृपया पुनः प्रयास करें !!!");
        hideProgress();
    }


    /**
     * Entry point from the search fragment; type selects the report. "12" is Adangal for the whole
     * village, "11" Adangal for survey number sdatt, "22" ROR1b for the whole village and "21"
     * ROR1b for khata number sdatt. "31" is the map PDF for survey sdatt, and "32" is all map
     * images. The dialog is shown first, and each loader hides it when done.
     */
    @Override
    public void search(String type,String sdatt) {
        showProgress();
        hideKeyboard();
        // fileBaseName is set to the raw text first, then overwritten after each loader call.
        // enqueue returns at once and the response arrives later, so the callbacks and the save
        // button see the final value: type "11" with "45" gives "45_Adangal". A type outside the
        // six cases starts no request and leaves fileBaseName as the raw text.
        fileBaseName=sdatt;
        switch (selectedType=type) {
            case "12":
                loadAdangalAll();
                fileBaseName="Adangal_All";
                break;
            case "11":
                loadAdangalSurvey(sdatt);
                fileBaseName=sdatt+"_Adangal";
                break;
            case "22":
                loadRorAll();
                fileBaseName="Ror_All";
                break;
            case "21":
                loadRorKhata(sdatt);
                fileBaseName=sdatt+"_Ror";
                break;
            case "31":
                loadMapPdf(sdatt);
                fileBaseName=sdatt+"_Map";
                break;
            case "32":
                loadMapAll();
                fileBaseName="Map_All";
                break;
        }
    }


    /**
     * A visible save button means a report is on screen. Back then returns to the lists by hiding
     * the WebView, PDFView and button and showing the fragment container, leaving the fragment
     * back stack untouched. Otherwise a null tag or "districtFragment" shows the interstitial and
     * finishes, and any other tag uses the default handling, which pops the fragment back stack.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void onBackPressed() {if (fab.getVisibility() == View.VISIBLE) {
        webview.setVisibility(View.GONE);
        pdfview.setVisibility(View.GONE);
        fab.setVisibility(View.GONE);
        fragment1.setVisibility(View.VISIBLE);
    } else {if(currentFragmentTag!=null){
        if(currentFragmentTag.equalsIgnoreCase("districtFragment")){
            showAdThenFinish();
        }else{
            super.onBackPressed();
        }
    }else{
        showAdThenFinish();
    }}
    }

    /**
     * Binds views before anything touches them, then sets up the WebView and the dialog and wires
     * the toolbar and save button. After that it starts the district fetch and loads the
     * interstitial and banner ads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        context = Main3Activity.this;
        dbHelper = new DatabaseHelper(this);
        preferenceHelper = new PreferenceHelper(context);

        // WebView setup for wide report tables. Pinch zoom is allowed with the on-screen buttons
        // hidden, text is enlarged to 110%, the wide viewport is used, and the first display is
        // scaled to 250%.
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview.getSettings().setTextZoom(110);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setDatabaseEnabled(true);
        webview.setInitialScale(250);
        webview.getSettings().setUseWideViewPort(true);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait ...");
        progressDialog.setCanceledOnTouchOutside(false);
        // Back may cancel the dialog, but a touch outside may not. Cancelling aborts currentCall,
        // which the district, mandal and village fetches do not set.
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(dialog -> {
            if (currentCall != null) {
                currentCall.cancel();
            }
        });

        // The toolbar's navigation icon runs the same back logic as the hardware back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Saves whatever report is showing. saveCurrentPage checks the WebView's visibility to
        // choose between printing and only recording.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCurrentPage(webview);
            }
        });

        // Starts the drill-down at the district level.
        loadDistricts();

        adManager = new AdManager(context);

        adManager.load();

        // The banner loads into the adView container separately from the interstitial loaded
        // above.
        new BannerAdLoader(context, adView).load();
    }

    /**
     * The print icon opens the saved screen, the same as openSavedActivity does.
     */
    @OnClick({R.id.print})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.print){
            Intent i = new Intent(Main3Activity.this, savedActivity.class);
            i.putExtra("show_ad", "true");
            startActivity(i);
        }
    }

    /**
     * The activity finishes when the ad is dismissed or fails to show, or at once when no ad is
     * available.
     * onAdShowed resets the manager after the ad appears.
     */
    public void showAdThenFinish() {
        // runOnUiThread runs the block at once when called on the main thread and posts it
        // otherwise.
        runOnUiThread(() -> {
            InterstitialAd ad = adManager.getInterstitialAd();

            if (ad != null) {
                // The callback is attached before show(), so a dismissed ad or a failed show still
                // finishes the activity.
                ad.setCallback(new AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        finishWithAnimation();
                    }

                    @Override
                    public void onAdShowed() {
                        adManager.onAdShown();
                    }

                    @Override
                    public void onAdFailedToShow(AdError error) {
                        finishWithAnimation();
                    }
                });

                ad.show(Main3Activity.this);

            } else {
                finishWithAnimation();
            }
        });
    }

    /**
     * Called after the village list is filled; it only shows the village fragment.
     */
    public void onVillagesLoaded() {
        showVillageFragment();
    }

    /**
     * Posted to the main thread so network callbacks may call it. Dismissing is skipped once the
     * activity is finishing, and the isShowing check makes repeated calls harmless.
     */
    public void hideProgress() {
        runOnUiThread(() -> {
            if (!((Activity) context).isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Called after each successful save; it opens the saved screen.
     */
    public void onReportSaved() {
        openSavedActivity();
    }

    /**
     * Shows the dialog only if it is not already open, so back-to-back calls, such as
     * onDistrictSelected then loadMandals, produce a single dialog.
     */
    public void showProgress() {
        runOnUiThread(() -> {
            if (!((Activity) context).isFinishing()) {
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        });
    }
}
