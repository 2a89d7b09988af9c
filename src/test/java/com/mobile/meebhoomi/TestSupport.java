package com.mobile.meebhoomi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import portal.PortalServer;
import util.AdManager;

/** What the tests share: the portal stand-in, waiting for the app's callbacks, and the WebView's print part. */
public class TestSupport {

    /** Starts the portal stand-in on a free port of 127.0.0.1 and points the app at it. */
    public static PortalServer startPortal() throws Exception {
        PortalServer portal = new PortalServer(0, Paths.get("stubs/portal/records.tsv")).start();
        System.setProperty("meebhoomi.server", "http://127.0.0.1:" + portal.port() + "/");
        return portal;
    }

    /** Runs the main looper until the condition holds, as the app's network callbacks arrive. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A click as a user makes it: ButterKnife's listeners take one click until the main looper runs. */
    public static void click(View view) {
        idle();
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The text of the newest toast, or "". */
    public static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text.toString();
    }

    /** Row i of a list, laid out, once its adapter holds more than i rows. */
    public static View row(RecyclerView list, int i) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The text of a view of row i of a list. */
    public static String rowText(RecyclerView list, int i, int viewId) {
        return ((TextView) row(list, i).findViewById(viewId)).getText().toString();
    }

    public static void tapRow(RecyclerView list, int i) {
        row(list, i).performClick();
        idle();
    }

    /** Gives the screen an interstitial that is loaded but fails to show, as the ad SDK may report. */
    public static void adFailsToShow(Activity screen) throws Exception {
        for (Field field : screen.getClass().getDeclaredFields()) {
            if (field.getType() == AdManager.class) {
                field.setAccessible(true);
                field.set(screen, new AdManager(screen) {
                    @Override
                    public InterstitialAd getInterstitialAd() {
                        return new InterstitialAd() {
                            AdCallback callback;

                            @Override
                            public void setCallback(AdCallback callback) {
                                this.callback = callback;
                            }

                            @Override
                            public void show(Activity activity) {
                                callback.onAdFailedToShow(new AdError());
                            }
                        };
                    }
                });
            }
        }
    }

    /**
     * Does the WebView's part of printing, which Robolectric leaves out: its adapter lays out one
     * page and writes a small PDF, or fails when {@link #fail} is set.
     */
    @Implements(WebView.class)
    public static class PrintingWebView extends ShadowWebView {
        public static boolean fail;

        @Implementation
        protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
            return new PrintDocumentAdapter() {
                @Override
                public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancel,
                                     LayoutResultCallback callback, Bundle extras) {
                    callback.onLayoutFinished(new PrintDocumentInfo.Builder(documentName).setPageCount(1).build(), true);
                }

                @Override
                public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancel,
                                    WriteResultCallback callback) {
                    if (fail) {
                        callback.onWriteFailed("failed");
                        return;
                    }
                    try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                        out.write("%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1));
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    callback.onWriteFinished(pages);
                }
            };
        }
    }
}
