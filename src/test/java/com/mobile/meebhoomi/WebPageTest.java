/*
 * Tests webMainActivity, the screen that shows a portal page in a WebView with back, forward and a
 * print-to-PDF button. Each test opens it on the portal's home URL. Tests call onPageFinished on
 * the WebViewClient by hand, because Robolectric's WebView only records URLs and loads nothing.
 * Printing goes through TestSupport.PrintingWebView.
 */
package com.mobile.meebhoomi;

import static com.mobile.meebhoomi.TestSupport.idle;
import static com.mobile.meebhoomi.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

import util.DatabaseHelper;
import util.SavedItem;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.PrintingWebView.class)
public class WebPageTest {
    webMainActivity page;
    ShadowWebView web;

    @Before
    public void open() {
        // The fail flag is static. Resetting it here keeps one test's failing print from leaking
        // into the next.
        TestSupport.PrintingWebView.fail = false;
        page = Robolectric.buildActivity(webMainActivity.class, new Intent().putExtra("data", "http://meebhoomi.ap.gov.in/")).setup().get();
        web = shadowOf(page.webview);
    }

    @Test
    public void loadsThePortalPageAndOpensItsAdangalPage() {
        assertEquals("http://meebhoomi.ap.gov.in/", web.getLastLoadedUrl());
        web.getWebViewClient().onPageFinished(page.webview, "http://meebhoomi.ap.gov.in/");
        // When the home page finishes, the screen injects a javascript: URL that clicks the page's
        // GetAddangalPage element.
        assertEquals("javascript:(function() {  document.getElementById('GetAddangalPage').click();})()", web.getLastLoadedUrl());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void backWalksTheHistoryUntilThePortalHostSwitchesToExit() {
        // A page on another host has finished and history exists. Back and img_back each go back
        // one step, so goBack counts 2 and the screen stays open.
        web.getWebViewClient().onPageFinished(page.webview, "https://rs.ap.gov.in/RegnDeptLogin/");
        web.setCanGoBack(true);
        page.onBackPressed();
        page.img_back.performClick();
        assertEquals(2, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        // Once a page on the meebhoomi.ap.gov.in host has finished, back leaves the screen even
        // though history remains. The goBack count stays at 2.
        web.getWebViewClient().onPageFinished(page.webview, "http://meebhoomi.ap.gov.in/VAdangal/PPRequest");
        page.onBackPressed();
        assertEquals(2, web.getGoBackInvocations());
        assertTrue(page.isFinishing());
    }

    @Test
    public void forwardLeavesTheScreen() {
        page.img_forward.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void fabPrintsThePageToAPdfSavesItsRowAndOpensTheSavedList() {
        // The fab prints the page to a PDF in the files dir, named after the saved row plus
        // ".pdf". It then opens savedActivity with show_ad "false". idle lets the print callbacks
        // run.
        page.fab.performClick();
        idle();
        SavedItem saved = new DatabaseHelper(page).getSavedItems().get(0);
        assertTrue(new File(page.getFilesDir(), saved.getName() + ".pdf").length() > 0);
        assertEquals("File Saved...", toast());
        Intent list = shadowOf(page).getNextStartedActivity();
        assertEquals(savedActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("false", list.getStringExtra("show_ad"));
    }

    @Test
    public void aFailedPrintShowsItsToastAndAddsNoRow() {
        // With fail set, onWriteFailed reaches the screen, which shows the error toast and stores
        // no row.
        TestSupport.PrintingWebView.fail = true;
        page.fab.performClick();
        idle();
        assertEquals("Error Please try Again !!!", toast());
        assertEquals(0, new DatabaseHelper(page).getSavedItems().size());
    }
}
