/*
 * Drives the scheme screens under Robolectric from list to category to detail to web page,
 * checking each hop through the Intent the previous screen started. Each test builds the next
 * activity from that captured Intent, so extras such as "id" and "data" arrive as the app itself
 * passed them. Setup first registers Picasso's content provider, which Robolectric does not create
 * from the manifest. Rows are read through TestSupport.row, which waits for the adapter to hold
 * the row and forces a layout so its view holder exists.
 */
package com.mobile.meebhoomi;

import static com.mobile.meebhoomi.TestSupport.row;
import static com.mobile.meebhoomi.TestSupport.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SchemesTest {

    @Before
    public void createPicassoProvider() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void theListShows25SchemesAndATapOpensItsCategory() {
        SchemeListActivity list = Robolectric.buildActivity(SchemeListActivity.class).setup().get();
        assertEquals(25, list.recyclerList.getAdapter().getItemCount());
        assertEquals("प्रधानमंत्री जन-धन योजना", rowText(list.recyclerList, 1, R.id.txt_title));
        // Row 1 is the second scheme, and tapping it starts SchemeActivity with id "2", which is
        // read back below.
        row(list.recyclerList, 1).performClick();
        Intent category = shadowOf(list).getNextStartedActivity();
        assertEquals(SchemeActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("2", category.getStringExtra("id"));

        // The category screen built from that Intent lists exactly one scheme, with the same title
        // as the tapped row.
        SchemeActivity schemes = Robolectric.buildActivity(SchemeActivity.class, category).setup().get();
        assertEquals(1, schemes.recyclerList.getAdapter().getItemCount());
        assertEquals("प्रधानमंत्री जन-धन योजना", rowText(schemes.recyclerList, 0, R.id.txt_title));
    }

    @Test
    public void aSchemeOpensItsDetailAndItsLinkOpensThePage() {
        // Id "11" is passed directly instead of through the list. Its first row is the scheme
        // whose detail and link are checked.
        SchemeActivity schemes = Robolectric.buildActivity(SchemeActivity.class, new Intent().putExtra("id", "11")).setup().get();
        row(schemes.recyclerList, 0).performClick();
        Intent detail = shadowOf(schemes).getNextStartedActivity();
        assertEquals(SchemeDetailActivity.class.getName(), detail.getComponent().getClassName());

        SchemeDetailActivity page = Robolectric.buildActivity(SchemeDetailActivity.class, detail).setup().get();
        assertEquals("प्रधानमंत्री किसान सम्मान निधि", page.txt_title.getText().toString());
        assertTrue(page.txt_desc.getText().toString().startsWith("Income support of Rs. 6,000"));
        // textGo passes the page URL to webMainActivity in the "data" extra, and that screen's
        // WebView then loads it unchanged.
        page.textGo.performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals("https://pmkisan.gov.in/", web.getStringExtra("data"));

        webMainActivity portal = Robolectric.buildActivity(webMainActivity.class, web).setup().get();
        assertEquals("https://pmkisan.gov.in/", shadowOf(portal.webview).getLastLoadedUrl());
    }

    @Test
    public void anIdWithNoEntriesShowsAnEmptyList() {
        // Id "5" has no entries, so the adapter reports zero rows and the screen still opens.
        SchemeActivity schemes = Robolectric.buildActivity(SchemeActivity.class, new Intent().putExtra("id", "5")).setup().get();
        assertEquals(0, schemes.recyclerList.getAdapter().getItemCount());
    }
}
