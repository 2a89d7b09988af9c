/*
 * Robolectric tests of the calendar screen. They check that a ViewPager of twelve month pages
 * opens on the current month and that the arrow buttons step one page and hide at either end. They
 * also check that a pinch zooms the shown page's TouchImageView and that back closes the screen
 * when no interstitial is loaded.
 */
package com.mobile.meebhoomi;

import static com.mobile.meebhoomi.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    CalanderActivity calendar;

    @Before
    public void open() {
        // The provider is registered before the screen is built, because Picasso takes its context
        // from this provider.
        Robolectric.setupContentProvider(PicassoProvider.class);
        calendar = Robolectric.buildActivity(CalanderActivity.class).setup().get();
    }

    void tap(int arrow, int times) {
        for (int i = 0; i < times; i++) {
            calendar.findViewById(arrow).performClick();
            // Idling runs the posted page change and arrow visibility update before the next tap.
            idle();
        }
    }

    @Test
    public void opensOnTheCurrentMonthOfTwelve() {
        assertEquals(12, calendar.viewPager.getAdapter().getCount());
        // Pages are indexed from 0, like Calendar.MONTH, so January is page 0.
        assertEquals(Calendar.getInstance().get(Calendar.MONTH), calendar.viewPager.getCurrentItem());
    }

    @Test
    public void arrowsStepAMonthAndHideAtTheEnds() {
        int month = calendar.viewPager.getCurrentItem();
        // Tapping left once for each month before the current one reaches page 0.
        tap(R.id.left_nav, month);
        assertEquals(0, calendar.viewPager.getCurrentItem());
        assertEquals(View.GONE, calendar.findViewById(R.id.left_nav).getVisibility());
        tap(R.id.right_nav, 1);
        assertEquals(1, calendar.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.left_nav).getVisibility());
        tap(R.id.right_nav, 10);
        assertEquals(11, calendar.viewPager.getCurrentItem());
        assertEquals(View.GONE, calendar.findViewById(R.id.right_nav).getVisibility());
        // A further tap on the hidden right arrow leaves the pager on the last page.
        tap(R.id.right_nav, 1);
        assertEquals(11, calendar.viewPager.getCurrentItem());
    }

    /** A two-finger touch event at the given span around the image's centre. */
    static MotionEvent pinch(long down, int action, float span) {
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            fingers[i] = new MotionEvent.PointerProperties();
            fingers[i].id = i;
            fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i] = new MotionEvent.PointerCoords();
            // With span 300 the fingers sit at x 390 and 690, centred on 540, the middle of the
            // 1080-pixel width that w360dp at xxhdpi gives.
            at[i].x = 540 + (i == 0 ? -span : span) / 2;
            at[i].y = 800;
        }
        // The first down carries one pointer; the pointer-down and move events carry both.
        int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
        // The event time is 10 ms after down; the trailing arguments leave meta state, buttons,
        // device, edges, source and flags at 0, with precision 1.
        return MotionEvent.obtain(down, down + 10, action, count, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    static float scaleOf(TouchImageView image) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        // The x scale is read as the zoom level of the image.
        return values[Matrix.MSCALE_X];
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aPinchOutZoomsTheShownMonthIn() {
        View page = null;
        for (int i = 0; i < calendar.viewPager.getChildCount(); i++) {
            // The shown page is the child whose left edge equals the pager's scroll offset; the
            // neighbouring pages lie to either side of it.
            if (calendar.viewPager.getChildAt(i).getLeft() == calendar.viewPager.getScrollX()) {
                page = calendar.viewPager.getChildAt(i);
            }
        }
        TouchImageView image = page.findViewById(R.id.myimage);
        // A bitmap gives the view a drawable, so layout sets a fitted image matrix for the pinch
        // to start from.
        image.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        idle();
        float shown = scaleOf(image);
        long down = SystemClock.uptimeMillis();
        image.onTouchEvent(pinch(down, MotionEvent.ACTION_DOWN, 300));
        // The second finger goes down as pointer index 1, shifted into the action's index bits.
        image.onTouchEvent(pinch(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300));
        // Spans 350 to 700 in steps of 50 make eight moves; the widening span gives scale factors
        // above 1, and TouchImageView caps the zoom at four times its start.
        for (int span = 350; span <= 700; span += 50) {
            image.onTouchEvent(pinch(down, MotionEvent.ACTION_MOVE, span));
        }
        assertTrue(scaleOf(image) > shown);
    }

    @Test
    public void backClosesTheScreenWhenNoAdIsLoaded() {
        calendar.onBackPressed();
        // With no interstitial loaded, back finishes the screen directly.
        assertTrue(calendar.isFinishing());
    }
}
