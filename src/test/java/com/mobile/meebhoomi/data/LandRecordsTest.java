/*
 * Exercises the data package's Main3Activity against the local portal server. District, mandal and
 * village lists lead to a search form, whose result is an HTML report in the WebView, a PDF in the
 * PDF view, or a toast. selectServerActivity.serverMode picks the report kind before the screen is
 * built: mode 1 is Adangal by survey number, 2 is ROR1b by khata number, and 3 gives map PDFs or
 * images. Steps are tracked through the static Main3Activity.currentFragmentTag. A fresh portal is
 * started before each test and stopped after it.
 */
package com.mobile.meebhoomi.data;

import static com.mobile.meebhoomi.TestSupport.await;
import static com.mobile.meebhoomi.TestSupport.click;
import static com.mobile.meebhoomi.TestSupport.idle;
import static com.mobile.meebhoomi.TestSupport.rowText;
import static com.mobile.meebhoomi.TestSupport.tapRow;
import static com.mobile.meebhoomi.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.meebhoomi.R;
import com.mobile.meebhoomi.TestSupport;
import com.mobile.meebhoomi.savedActivity;
import com.mobile.meebhoomi.selectServerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import portal.PortalServer;
import util.DatabaseHelper;
import util.SavedItem;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.PrintingWebView.class)
public class LandRecordsTest {
    PortalServer portal;
    Main3Activity activity;

    @Before
    public void startPortal() throws Exception {
        portal = TestSupport.startPortal();
        // The print shadow's static fail flag is reset, so a failing print from another class
        // cannot carry over.
        TestSupport.PrintingWebView.fail = false;
    }

    @After
    public void stopPortal() {
        portal.stop();
    }

    /**
     * Sets the report mode and clears the step tag before building the activity. Without the
     * clear, awaitFragment could be satisfied by a tag left by an earlier activity.
     */
    Main3Activity open(int serverMode) {
        selectServerActivity.serverMode = serverMode;
        Main3Activity.currentFragmentTag = "";
        activity = Robolectric.buildActivity(Main3Activity.class).setup().get();
        return activity;
    }

    void awaitFragment(String tag) {
        await(() -> tag.equals(Main3Activity.currentFragmentTag));
    }

    /**
     * The current step's fragment sits in R.id.fragment1, and each list step shows its rows in
     * category_list.
     */
    RecyclerView list() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment1).getView().findViewById(R.id.category_list);
    }

    /**
     * Taps the first district, mandal and village in turn. Each tap's fragment change is awaited,
     * because each list arrives through a network callback.
     */
    search2Fragment walkToSearch(int serverMode) {
        open(serverMode);
        awaitFragment("districtFragment");
        tapRow(list(), 0);
        awaitFragment("tahsilFragment");
        tapRow(list(), 0);
        awaitFragment("villageFragment");
        tapRow(list(), 0);
        awaitFragment("searchFragment");
        return (search2Fragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment1);
    }

    /**
     * A null number checks radio22, which searches the whole village. Otherwise the number is
     * typed into edtTxt.
     */
    String search(search2Fragment form, String number) {
        if (number == null) {
            form.radio22.setChecked(true);
        } else {
            form.edtTxt.setText(number);
        }
        idle();
        click(form.btnSearch);
        // A search ends in one of three states: the WebView shown with a report, the PDF view
        // shown, or a toast. Only the first returns text: the HTML given to loadDataWithBaseURL.
        // The other two return "".
        await(() -> activity.webview.getVisibility() == View.VISIBLE || activity.pdfview.getVisibility() == View.VISIBLE || !toast().isEmpty());
        return activity.webview.getVisibility() == View.VISIBLE ? shadowOf(activity.webview).getLastLoadDataWithBaseURL().data : "";
    }

    @Test
    public void districtMandalAndVillageListsLeadToTheSearchForm() {
        open(1);
        awaitFragment("districtFragment");
        assertEquals("East District", rowText(list(), 0, R.id.txt_name));
        assertEquals(2, list().getAdapter().getItemCount());
        tapRow(list(), 0);
        awaitFragment("tahsilFragment");
        assertEquals("River Mandal", rowText(list(), 0, R.id.txt_name));
        assertEquals("Hill Mandal", rowText(list(), 1, R.id.txt_name));
        tapRow(list(), 0);
        awaitFragment("villageFragment");
        assertEquals("Mango Village", rowText(list(), 1, R.id.txt_name));
        tapRow(list(), 0);
        awaitFragment("searchFragment");
        search2Fragment form = (search2Fragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment1);
        assertEquals("East District", form.jilha.getText().toString());
        assertEquals("River Mandal", form.tahsil.getText().toString());
        assertEquals("Palm Village", form.village.getText().toString());
        // In mode 1 the form labels its number field "Survey Number", while mode 2 labels it
        // "Khata Number".
        assertEquals("Survey Number", form.radio21.getText().toString());
    }

    @Test
    public void typingANumberSuggestsTheVillagesNumbersThatStartWithIt() {
        search2Fragment form = walkToSearch(1);
        form.edtTxt.setText("12");
        // Suggestions arrive asynchronously. "12" matches three of the village's numbers, and the
        // second is "12/A".
        await(() -> form.edtTxt.getAdapter().getCount() == 3);
        assertEquals("12/A", form.edtTxt.getAdapter().getItem(1));
    }

    @Test
    public void typingOnBeforeTheSuggestionsArriveShowsOnlyTheNewestOnes() throws Exception {
        search2Fragment form = walkToSearch(1);
        // "125" is typed before the reply for "12" can land, so only "125"'s single match may
        // remain.
        form.edtTxt.setText("12");
        form.edtTxt.setText("125");
        await(() -> form.edtTxt.getAdapter().getCount() == 1);
        // The sleep and idle give a late reply for "12" time to arrive. The count must still be 1
        // afterwards, showing a stale reply does not replace the newer list.
        Thread.sleep(500);
        idle();
        assertEquals(1, form.edtTxt.getAdapter().getCount());
        assertEquals("125", form.edtTxt.getAdapter().getItem(0));
    }

    @Test
    public void adangalOfOneSurveyShowsItsRowAndBackReturnsToTheForm() {
        String report = search(walkToSearch(1), "12");
        assertTrue(report.contains("<td>Ravi Kumar</td>"));
        assertFalse(report.contains("Lakshmi Devi"));
        assertEquals(View.VISIBLE, activity.fab.getVisibility());
        // Back from a report hides the WebView and the fab and shows the form again.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.fragment1.getVisibility());
        assertEquals(View.GONE, activity.webview.getVisibility());
        assertEquals(View.GONE, activity.fab.getVisibility());
    }

    @Test
    public void adangalOfTheWholeVillageShowsEverySurvey() {
        String report = search(walkToSearch(1), null);
        assertTrue(report.contains("Entire Village"));
        assertTrue(report.contains("<td>12/A</td>") && report.contains("<td>Lakshmi Devi</td>"));
    }

    @Test
    public void ror1bOfAKhataShowsItsSurveysWithNullsBlank() {
        search2Fragment form = walkToSearch(2);
        assertEquals("Khata Number", form.radio21.getText().toString());
        String report = search(form, "501");
        assertTrue(report.contains("ROR1b Report") && report.contains("<td>Suresh</td>"));
        // A null record value shows as an empty cell, and the text "null" must never appear in the
        // report.
        assertTrue(report.contains("<td>12/A</td>") && report.contains("<td></td>"));
        assertFalse(report.contains("Lakshmi Devi") || report.contains("null"));
    }

    @Test
    public void mapPdfShowsInThePdfViewAndItsFabSavesTheRow() throws Exception {
        search(walkToSearch(3), "12");
        assertEquals(View.VISIBLE, activity.pdfview.getVisibility());
        // Map PDFs are named number + "_Map::" + village + "::" + mandal + ".pdf" in the files
        // dir. For survey 12 that is "12_Map::Palm Village::River Mandal.pdf". The saved row uses
        // the same name without ".pdf".
        File pdf = new File(activity.getFilesDir(), "12_Map::Palm Village::River Mandal.pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        activity.fab.performClick();
        assertEquals("12_Map::Palm Village::River Mandal", new DatabaseHelper(activity).getSavedItems().get(0).getName());
        assertEquals(savedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSurveyNumberWithASlashGetsItsMapPdf() {
        // A slash in the number becomes a hyphen in the file name, so "12/A" gives "12-A_Map::Palm
        // Village::River Mandal.pdf".
        search(walkToSearch(3), "12/A");
        assertEquals(View.VISIBLE, activity.pdfview.getVisibility());
        assertTrue(new File(activity.getFilesDir(), "12-A_Map::Palm Village::River Mandal.pdf").exists());
    }

    @Test
    public void villageMapImagesShowAsImages() {
        String page = search(walkToSearch(3), null);
        // A whole-village search in mode 3 returns HTML in which each image is a base64 JPEG data
        // URI, in an element whose id is the village name.
        assertTrue(page.contains("id=\"Palm Village\"") && page.contains("src=\"data:image/jpg;base64,/9j/"));
    }

    @Test
    public void fabPrintsTheReportSavesItsRowAndOpensTheSavedList() {
        search(walkToSearch(1), null);
        activity.fab.performClick();
        idle();
        SavedItem saved = new DatabaseHelper(activity).getSavedItems().get(0);
        // A whole-village Adangal is saved as "Adangal_All::" + village + "::" + mandal, with the
        // district stored in its own column.
        assertEquals("Adangal_All::Palm Village::River Mandal", saved.getName());
        assertEquals("East District", saved.getDistrict());
        assertTrue(new File(activity.getFilesDir(), saved.getName() + ".pdf").exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(savedActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noDataFoundShowsItsToastAndKeepsTheForm() {
        search(walkToSearch(1), "999");
        assertEquals("No Data Found / డేటా ఏదీ కనుగొనబడలేదు", toast());
        assertEquals(View.VISIBLE, activity.fragment1.getVisibility());
        assertEquals(View.GONE, activity.webview.getVisibility());
    }

    @Test
    public void anUnreachableServerShowsTheConnectivityToast() throws Exception {
        // Binds a free port and closes it at once, so the server URL points at a port where the
        // connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("meebhoomi.server", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        open(1);
        await(() -> !toast().isEmpty());
        assertEquals("सर्वर कनेक्टिविटी की समस्या लगती है। कृपया पुनः प्रयास करें !!!", toast());
    }

    @Test
    public void backFromTheDistrictListLeavesTheScreen() {
        open(1);
        awaitFragment("districtFragment");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFromTheDistrictListLeavesWhenTheInterstitialFailsToShow() throws Exception {
        open(1);
        awaitFragment("districtFragment");
        // adFailsToShow replaces the activity's AdManager field with one whose interstitial
        // reports a failed show. Back must still finish the screen.
        TestSupport.adFailsToShow(activity);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
