/*
 * Exercises the map package's Main3Activity against the local portal server. District, tahsil and
 * village lists lead to a sub-level list, then to a search step where a plot number opens
 * WebMapActivity on a bhunaksha plot URL. Depending on the village picked, the next step is the
 * sub-level list, the search step directly, or a no-data toast. Steps are awaited through the
 * static Main3Activity.currentFragmentTag, which is cleared before each activity is built. The
 * last test follows the plot Intent into WebMapActivity and saves its page through the print
 * shadow.
 */
package com.mobile.meebhoomi.map;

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
import android.webkit.WebSettings;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.meebhoomi.R;
import com.mobile.meebhoomi.TestSupport;
import com.mobile.meebhoomi.savedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import portal.PortalServer;
import util.DatabaseHelper;
import util.SavedItem;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.PrintingWebView.class)
public class VillageMapTest {
    PortalServer portal;
    Main3Activity activity;

    @Before
    public void startPortal() throws Exception {
        portal = TestSupport.startPortal();
    }

    @After
    public void stopPortal() {
        portal.stop();
    }

    void awaitStep(String tag) {
        await(() -> tag.equals(Main3Activity.currentFragmentTag));
    }

    Fragment step() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment1);
    }

    RecyclerView list() {
        return step().getView().findViewById(R.id.category_list);
    }

    void openDistrictList() {
        // Clears the tag left by any earlier activity, so awaitStep waits for this activity's own
        // district list.
        Main3Activity.currentFragmentTag = "";
        activity = Robolectric.buildActivity(Main3Activity.class).setup().get();
        awaitStep("districtFragment");
    }

    /** Picks the first district and tahsil and the given village, up to the sub-level step. */
    void walkToVillage(int village) {
        openDistrictList();
        // The portal data yields 26 districts. The lists below are checked by their row text.
        assertEquals(26, list().getAdapter().getItemCount());
        tapRow(list(), 0);
        awaitStep("tahsilFragment");
        assertEquals("North Tahsil", rowText(list(), 0, R.id.txt_name));
        tapRow(list(), 0);
        // In this flow the village list is the "nameFragment" step. "villageFragment" is the
        // sub-level list that follows it.
        awaitStep("nameFragment");
        assertEquals("Lake Village", rowText(list(), 1, R.id.txt_name));
        tapRow(list(), village);
    }

    search2Fragment walkToSearch() {
        walkToVillage(0);
        awaitStep("villageFragment");
        assertEquals("Block West", rowText(list(), 1, R.id.txt_name));
        // Tapping sub-level row 0 reaches the search step, after which
        // Main3Activity.selectedVillageEntry holds "Block East".
        tapRow(list(), 0);
        awaitStep("searchFragment");
        return (search2Fragment) step();
    }

    Intent walkToPlot() {
        search2Fragment search = walkToSearch();
        assertEquals("శ్రీకాకుళం", search.jilha.getText().toString());
        assertEquals("North Tahsil", search.tahsil.getText().toString());
        assertEquals("Block East", Main3Activity.selectedVillageEntry);
        search.edtTxt.setText("45");
        click(search.btnSearch);
        // peekNextStartedActivity waits without taking the Intent, so getNextStartedActivity can
        // still return it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void districtTahsilVillageSubLevelAndPlotOpenThePlotMap() {
        Intent map = walkToPlot();
        assertEquals(WebMapActivity.class.getName(), map.getComponent().getClassName());
        // The URL joins four codes, one for each picked entry, followed by plot number 45.
        assertEquals("https://bhunaksha.ap.gov.in/bhunakshalpm/plot?codes=01,T1,V1,B1&plotno=45", map.getStringExtra("data"));
    }

    @Test
    public void oneSubLevelEntryGoesStraightToTheSearchStep() {
        walkToVillage(1);
        awaitStep("searchFragment");
        assertEquals("Block Centre", ((search2Fragment) step()).village.getText().toString());
    }

    @Test
    public void noSubLevelEntryShowsNoDataFound() {
        walkToVillage(2);
        await(() -> !toast().isEmpty());
        assertEquals("No data found !!!", toast());
        // After the toast, the village list stays the current step.
        assertEquals("nameFragment", Main3Activity.currentFragmentTag);
    }

    @Test
    public void aPlotWithoutDataShowsTheRetryToast() {
        search2Fragment search = walkToSearch();
        search.edtTxt.setText("46");
        click(search.btnSearch);
        await(() -> !toast().isEmpty());
        // Plot 46 yields no map, so only the retry toast appears and no activity is started.
        assertEquals("कृपया पुनः !!!", toast());
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null);
    }

    @Test
    public void backPopsOneStepAndLeavesFromTheDistrictList() {
        walkToVillage(0);
        awaitStep("villageFragment");
        // Each back press pops one step. Only back from the district list finishes the screen.
        activity.onBackPressed();
        awaitStep("nameFragment");
        activity.onBackPressed();
        awaitStep("tahsilFragment");
        activity.onBackPressed();
        awaitStep("districtFragment");
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFromTheDistrictListLeavesWhenTheInterstitialFailsToShow() throws Exception {
        openDistrictList();
        TestSupport.adFailsToShow(activity);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSessionWithoutItsCookieShowsTheConnectivityToast() throws Exception {
        // A server that answers every request with an empty 200 and sets no cookie. The step after
        // the district tap then fails with the connectivity toast.
        HttpServer bare = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        bare.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        bare.start();
        System.setProperty("meebhoomi.server", "http://127.0.0.1:" + bare.getAddress().getPort() + "/");
        try {
            openDistrictList();
            tapRow(list(), 0);
            await(() -> !toast().isEmpty());
            assertEquals("सर्वर कनेक्टिविटी की समस्या लगती है। कृपया पुनः प्रयास करें !!!", toast());
        } finally {
            bare.stop(0);
        }
    }

    @Test
    public void savingTheMapPageAddsItsRowAndOpensTheSavedList() {
        WebMapActivity map = Robolectric.buildActivity(WebMapActivity.class, walkToPlot()).setup().get();
        assertEquals("https://bhunaksha.ap.gov.in/bhunakshalpm/plot?codes=01,T1,V1,B1&plotno=45", shadowOf(map.webView).getLastLoadedUrl());
        // The map WebView refuses to load mixed HTTP content on its HTTPS page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, map.webView.getSettings().getMixedContentMode());
        map.print.performClick();
        idle();
        SavedItem saved = new DatabaseHelper(map).getSavedItems().get(0);
        // The saved name begins with the plot number and "_Map::", followed by codes taken from
        // the plot. The district column holds "T1", the second code in the URL.
        assertEquals("45_Map::01::V1::F", saved.getName());
        assertEquals("T1", saved.getDistrict());
        assertEquals(savedActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }
}
