package com.mobile.meebhoomi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import portal.PortalServer;

/**
 * Runs the app in its host, Robolectric (mvn -B -Pstart test): starts the portal stand-in on
 * 127.0.0.1, points the app at it, does the host's part that Robolectric leaves out (creating the
 * manifest's Picasso provider), launches the launcher activity and prints the home grid's tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        PortalServer portal = new PortalServer(0, Paths.get("stubs/portal/records.tsv")).start();
        System.setProperty("meebhoomi.server", "http://127.0.0.1:" + portal.port() + "/");
        Robolectric.setupContentProvider(PicassoProvider.class);
        View grid = StartTest.launchHomeGrid().findViewById(android.R.id.content);
        System.out.println("Home grid of " + grid.getContext().getString(R.string.app_name) + ":");
        print(grid);
        portal.stop();
    }

    private static void print(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && view.getParent() instanceof ViewGroup
                && view.getResources().getResourceEntryName(((View) view.getParent()).getId()).startsWith("ll_")) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        }
    }
}
