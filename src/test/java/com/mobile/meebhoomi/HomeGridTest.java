/*
 * Robolectric tests of the home grid and the screens around it. They check the screen and extras
 * each tile starts, the print tile and back, and that the last tile stays reachable under an empty
 * banner. They also check the thank-you screen's exit and store actions. Finally, they check that
 * the calculator screens hold a banner and that those screens, the calendar and the web screen
 * still close on back when no interstitial is loaded or one fails to show.
 */
package com.mobile.meebhoomi;

import static com.mobile.meebhoomi.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HomeGridTest {

    @Test
    public void everyTileStartsItsScreen() {
        // Each row holds a tile id, the screen it must start, the expected "data" extra (null when
        // none) and, for the three data tiles, the serverMode value the click must set.
        Object[][] tiles = {
                {R.id.ll_a, com.mobile.meebhoomi.data.Main3Activity.class, null, 1},
                {R.id.ll_b, com.mobile.meebhoomi.data.Main3Activity.class, null, 2},
                {R.id.ll_m, com.mobile.meebhoomi.data.Main3Activity.class, null, 3},
                {R.id.ll_map, com.mobile.meebhoomi.map.Main3Activity.class, "https://bhunaksha.ap.gov.in/bhunakshalpm/"},
                {R.id.ll_map2, webMainActivity.class, "https://bhunaksha.ap.gov.in/bhunakshalpm/"},
                {R.id.ll_aadhar, webMainActivity.class, "http://meebhoomi.ap.gov.in/VAdangal/Aadharselfseed"},
                {R.id.ll_registration, webMainActivity.class, "https://rs.ap.gov.in/RegnDeptLogin/DeedDetails.do?method=getDistricts&fwdtype=REG"},
                {R.id.ll_reg, webMainActivity.class, "https://rs.ap.gov.in/RegnDeptLogin/"},
                {R.id.ll_market, webMainActivity.class, "https://rs.ap.gov.in/RegnDeptLogin/UnitRateMV.do?method=getDistrictList&uType=U"},
                {R.id.ll_pass, webMainActivity.class, "http://meebhoomi.ap.gov.in/VAdangal/PPRequest"},
                {R.id.ll_web, webMainActivity.class, "http://meebhoomi.ap.gov.in/"},
                {R.id.ll_stamp, StampDutyActivity.class, null},
                {R.id.ll_area, AreaActivity.class, null},
                {R.id.ll_loan, LoanActivity.class, null},
                {R.id.ll_calander, CalanderActivity.class, null},
                {R.id.ll_govt, SchemeListActivity.class, null}};
        // One grid serves every tile: intents come back in start order and each is removed as it
        // is read, so every check pairs with its own click as long as each tile starts one screen.
        selectServerActivity grid = Robolectric.buildActivity(selectServerActivity.class).setup().get();
        for (Object[] tile : tiles) {
            click(grid.findViewById((Integer) tile[0]));
            Intent started = shadowOf(grid).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), started.getComponent().getClassName());
            assertEquals(tile[2], started.getStringExtra("data"));
            if (tile.length > 3) {
                // serverMode is static, so it holds whatever the latest data tile set; rows
                // without a fourth value are not checked against it.
                assertEquals(tile[3], selectServerActivity.serverMode);
            }
        }
    }

    @Test
    public void printOpensTheSavedListAndBackTheThankYouScreen() {
        selectServerActivity grid = Robolectric.buildActivity(selectServerActivity.class).setup().get();
        // The print view opens the saved list and asks it for an ad through the show_ad extra.
        grid.print.performClick();
        Intent saved = shadowOf(grid).getNextStartedActivity();
        assertEquals(savedActivity.class.getName(), saved.getComponent().getClassName());
        assertEquals("true", saved.getStringExtra("show_ad"));
        // Back on the grid both finishes it and starts the thank-you screen.
        grid.onBackPressed();
        assertTrue(grid.isFinishing());
        assertEquals(thankYouActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theEmptyBannerLeavesTheTilesTheirRoom() {
        selectServerActivity grid = Robolectric.buildActivity(selectServerActivity.class).setup().get();
        View govt = grid.findViewById(R.id.ll_govt);
        View parent = govt;
        // Walks up from the last tile to its first enclosing ScrollView.
        while (!(parent instanceof ScrollView)) {
            parent = (View) parent.getParent();
        }
        ScrollView scroll = (ScrollView) parent;
        // At the given screen size the scroll area must keep a height of its own next to the
        // banner container.
        assertTrue(scroll.getHeight() > 0);
        scroll.fullScroll(View.FOCUS_DOWN);
        // After scrolling to the end, some part of the scheme tile must be on screen.
        assertTrue(govt.getGlobalVisibleRect(new Rect()));
    }

    /** A tap where the stars lie on the laid-out window, as a finger makes it. */
    static void tapOnTheStars(thankYouActivity thanks) {
        int[] at = new int[2];
        thanks.rateBar.getLocationInWindow(at);
        // The centre of the stars in window coordinates, where a finger would land.
        float x = at[0] + thanks.rateBar.getWidth() / 2f, y = at[1] + thanks.rateBar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Dispatching through the activity sends the events down the view tree as a real touch
            // would, instead of calling a listener directly.
            thanks.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        // Idling runs anything the touch posted, such as a click.
        TestSupport.idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void thankYouExitsOrOpensTheStorePage() {
        thankYouActivity thanks = Robolectric.buildActivity(thankYouActivity.class).setup().get();
        // The rate button, linearLayout2 and a touch on the stars must each open the store page.
        Runnable[] taps = {() -> click(thanks.findViewById(R.id.btn_rate)), () -> click(thanks.linearLayout2), () -> tapOnTheStars(thanks)};
        for (Runnable tap : taps) {
            tap.run();
            Intent store = shadowOf(thanks).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The store page is the details page for the app's own package name.
            assertEquals("market://details?id=com.mobile.meebhoomi", store.getDataString());
        }
        click(thanks.btnExit);
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void bannersGoIntoTheirContainerAndScreensCloseWithoutAnInterstitial() {
        for (Class<? extends Activity> screen : new Class[]{AreaActivity.class, LoanActivity.class, StampDutyActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            LinearLayout banner = activity.findViewById(R.id.adView);
            // Once the screen is set up, the ad container's first child must be an AdView.
            assertTrue(banner.getChildAt(0) instanceof AdView);
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void screensCloseWhenTheirInterstitialFailsToShow() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The web screen reads its page from the data extra, so every screen is started with one.
        Intent extras = new Intent().putExtra("data", "http://meebhoomi.ap.gov.in/");
        for (Class<? extends Activity> screen : new Class[]{AreaActivity.class, LoanActivity.class, StampDutyActivity.class,
                CalanderActivity.class, webMainActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen, extras).setup().get();
            // With adFailsToShow applied, back must still finish the screen; the assertion message
            // names any screen that does not.
            TestSupport.adFailsToShow(activity);
            activity.onBackPressed();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
