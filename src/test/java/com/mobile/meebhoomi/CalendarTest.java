package com.mobile.meebhoomi;

import static com.mobile.meebhoomi.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    CalanderActivity calendar;

    @Before
    public void open() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        calendar = Robolectric.buildActivity(CalanderActivity.class).setup().get();
    }

    void tap(int arrow, int times) {
        for (int i = 0; i < times; i++) {
            calendar.findViewById(arrow).performClick();
            idle();
        }
    }

    @Test
    public void opensOnTheCurrentMonthOfTwelve() {
        assertEquals(12, calendar.viewPager.getAdapter().getCount());
        assertEquals(Calendar.getInstance().get(Calendar.MONTH), calendar.viewPager.getCurrentItem());
    }

    @Test
    public void arrowsStepAMonthAndHideAtTheEnds() {
        int month = calendar.viewPager.getCurrentItem();
        tap(R.id.left_nav, month);
        assertEquals(0, calendar.viewPager.getCurrentItem());
        assertEquals(View.GONE, calendar.findViewById(R.id.left_nav).getVisibility());
        tap(R.id.right_nav, 1);
        assertEquals(1, calendar.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.left_nav).getVisibility());
        tap(R.id.right_nav, 10);
        assertEquals(11, calendar.viewPager.getCurrentItem());
        assertEquals(View.GONE, calendar.findViewById(R.id.right_nav).getVisibility());
        tap(R.id.right_nav, 1);
        assertEquals(11, calendar.viewPager.getCurrentItem());
    }

    @Test
    public void backClosesTheScreenWhenNoAdIsLoaded() {
        calendar.onBackPressed();
        assertTrue(calendar.isFinishing());
    }
}
