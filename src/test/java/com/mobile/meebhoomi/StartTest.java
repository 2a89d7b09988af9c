/*
 * Checks that the manifest's launcher entry is splashActivity and that it hands over to
 * selectServerActivity, the home grid. launchHomeGrid asserts the hand-over itself and returns the
 * built home activity, so other runners can reuse it. The test launches twice, covering a first
 * run and a later run, and checks that the "move" preference reads "yes" after each.
 */
package com.mobile.meebhoomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import util.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the manifest's launcher activity and returns the home grid it hands over to. */
    static Activity launchHomeGrid() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(splashActivity.class, launcher).setup().get();
        // Runs the main looper's posted and delayed work for 800 ms, so the splash's hand-over has
        // happened before the started Intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(selectServerActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself, so it does not stay on the back stack behind the home grid.
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(selectServerActivity.class, next).setup().get();
    }

    @Test
    public void launcherReachesTheHomeGridOnFirstAndLaterRuns() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(splashActivity.class.getName(), launcher.getComponent().getClassName());
        // The second pass starts with the "move" preference already stored by the first, which
        // covers a later launch.
        for (int run = 0; run < 2; run++) {
            assertNotNull(launchHomeGrid().findViewById(R.id.ll_govt));
            assertEquals("yes", new PreferenceHelper(context).getString("move"));
        }
    }
}
