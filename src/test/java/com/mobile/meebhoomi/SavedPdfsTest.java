/*
 * Robolectric tests of the saved-PDF list and of the splash screen's first-run move. Rows come
 * from the saved table, with a matching PDF in the app's files dir. The tests check that the list
 * opens and shares a row's PDF through FileProvider URIs, deletes a row, drops rows whose file is
 * gone and closes when empty. They also check that the splash screen moves only listed PDFs out of
 * the public Documents folder before starting the home grid.
 */
package com.mobile.meebhoomi;

import static com.mobile.meebhoomi.TestSupport.idle;
import static com.mobile.meebhoomi.TestSupport.row;
import static com.mobile.meebhoomi.TestSupport.rowText;
import static com.mobile.meebhoomi.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import util.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class SavedPdfsTest {
    /** FileProvider caches its roots for the process, while each test has its own files dir. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own helper over that test's
     * application database.
     */
    final Context context = RuntimeEnvironment.getApplication();
    final DatabaseHelper db = new DatabaseHelper(context);

    File save(String name, boolean withFile) throws Exception {
        // The place columns are fixed and only the name varies; the name is also the PDF's base
        // name.
        db.execute("insert into saved(name,dist,tah,vil,type,photo) values('" + name + "','East','River','Palm','','')");
        File pdf = new File(context.getFilesDir(), name + ".pdf");
        // With withFile false the row has no file, for the missing-file case; the returned File
        // exists only when written.
        if (withFile) {
            Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        }
        return pdf;
    }

    savedActivity open() {
        // The list is opened the way the grid opens it, with show_ad set to "true".
        return Robolectric.buildActivity(savedActivity.class, new Intent().putExtra("show_ad", "true")).setup().get();
    }

    @Test
    public void tappingARowOpensItsPdfThroughTheFileProvider() throws Exception {
        File pdf = save("12_Adangal::Palm::River", true);
        savedActivity saved = open();
        // The row shows only the part of the name before "::".
        assertEquals("12_Adangal", rowText(saved.recyclerList, 0, R.id.txt_name));
        assertEquals("Palm", rowText(saved.recyclerList, 0, R.id.txt_village));
        row(saved.recyclerList, 0).performClick();
        Intent view = shadowOf(saved).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The PDF is handed out as a content URI under the app's provider authority, not as a file
        // path.
        assertEquals("com.mobile.meebhoomi.provider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith(pdf.getName()));
    }

    @Test
    public void shareOffersThePdfToOtherApps() throws Exception {
        save("Ror_All::Palm::River", true);
        savedActivity saved = open();
        row(saved.recyclerList, 0).findViewById(R.id.ll_share).performClick();
        Intent chooser = shadowOf(saved).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.mobile.meebhoomi.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void deleteRemovesTheRowFromTableAndList() throws Exception {
        save("a", true);
        save("b", true);
        savedActivity saved = open();
        row(saved.recyclerList, 0).findViewById(R.id.ll_delete).performClick();
        // Idling runs any work the delete posted to the main looper before the table and adapter
        // are checked.
        idle();
        assertEquals(1, db.getSavedItems().size());
        // Only the tapped first row, "a", is removed; "b" stays in both the table and the list.
        assertEquals("b", db.getSavedItems().get(0).getName());
        assertEquals(1, saved.recyclerList.getAdapter().getItemCount());
    }

    @Test
    public void aRowWhoseFileIsGoneShowsTheToastAndIsRemoved() throws Exception {
        save("gone", false);
        savedActivity saved = open();
        // The missing file is noticed only when the row is opened, and the same tap clears the row
        // from the table and the list.
        row(saved.recyclerList, 0).findViewById(R.id.ll_view).performClick();
        assertEquals("File Not Found.\n Please save file Again!!!", toast());
        assertEquals(0, db.getSavedItems().size());
        assertEquals(0, saved.recyclerList.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyTableShowsTheToastAndCloses() {
        savedActivity saved = open();
        // With no rows the list shows its toast and finishes during setup.
        assertEquals("कोई संग्रहीत डेटा नहीं है", toast());
        assertTrue(saved.isFinishing());
    }

    @Test
    public void backClosesTheListWhenNoAdIsLoaded() throws Exception {
        save("a", true);
        savedActivity saved = open();
        // No interstitial has loaded, so back finishes the list at once.
        saved.onBackPressed();
        assertTrue(saved.isFinishing());
    }

    @Test
    public void firstRunMovesListedPdfsFromDocumentsIntoAppStorage() throws Exception {
        // The source folder is the app's short-name folder under the public Documents directory.
        File documents = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                context.getString(R.string.short_name));
        documents.mkdirs();
        File listed = new File(documents, "old.pdf");
        File unlisted = new File(documents, "other.pdf");
        Files.write(listed.toPath(), "%PDF-old".getBytes());
        Files.write(unlisted.toPath(), "%PDF-other".getBytes());
        // Only old.pdf has a row in the saved table, so only it counts as listed.
        db.execute("insert into saved(name,dist,tah,vil,type,photo) values('old','','','','','')");

        splashActivity splash = Robolectric.buildActivity(splashActivity.class).setup().get();
        // The listed file arrives in the files dir with its bytes unchanged and is gone from
        // Documents, while the unlisted one is neither moved nor copied.
        assertEquals("%PDF-old", new String(Files.readAllBytes(new File(context.getFilesDir(), "old.pdf").toPath())));
        assertFalse(listed.exists());
        assertTrue(unlisted.exists());
        assertFalse(new File(context.getFilesDir(), "other.pdf").exists());
        // The move finishes during setup, before any screen starts; the home grid starts once 800
        // ms of main-looper time have passed.
        assertTrue(shadowOf(splash).peekNextStartedActivity() == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(selectServerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
