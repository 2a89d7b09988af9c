/*
 * Shows a twelve-page swipeable calendar, one image per month, that opens on the current month.
 * The pager asks CalendarPagerAdapter for each page, and the adapter inflates a row layout and has
 * Picasso fetch the image at that page's index in imageUrls. Left and right arrow buttons move one
 * page and are hidden at page 0 and page 11, both on click and from the pager's scroll callback. A
 * banner loads on creation, and every back action goes through showAdAndFinish, which shows a
 * ready interstitial before finishing.
 */
package com.mobile.meebhoomi;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import base.BaseActivity;

import java.util.Calendar;

import util.AdManager;
import util.BannerAdLoader;

import com.google.android.gms.ads.AdCallback;
import com.google.android.gms.ads.AdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class CalanderActivity extends BaseActivity {
    Context context;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.c_adView)
    LinearLayout cadView;
    @BindView(R.id.img_qureka)
    ImageView img_qureka;
    @BindView(R.id.adView)
    LinearLayout adView;
    AdManager adManager;


    ViewPager viewPager;
    CalendarPagerAdapter adapter;
    private ImageButton leftNav, rightNav;



    /**
     * Page i shows entry i, and the adapter's count is this array's length, so its twelve entries
     * must line up with Calendar's zero-based months and with the fixed bounds 0 and 11 used by
     * the arrow code.
     */
    String[] imageUrls = {"http://images.example/app/calander/hindi/01.png",
            "http://images.example/app/calander/hindi/02.png",
            "http://images.example/app/calander/hindi/03.png",
            "http://images.example/app/calander/hindi/04.png",
            "http://images.example/app/calander/hindi/05.png",
            "http://images.example/app/calander/hindi/06.png",
            "http://images.example/app/calander/hindi/07.png",
            "http://images.example/app/calander/hindi/08.png",
            "http://images.example/app/calander/hindi/09.png",
            "http://images.example/app/calander/hindi/10.png",
            "http://images.example/app/calander/hindi/11.png",
            "http://images.example/app/calander/hindi/12.png"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calander);
        ButterKnife.bind(this);


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        context = this;


        leftNav = findViewById(R.id.left_nav);
        rightNav = findViewById(R.id.right_nav);
        viewPager = findViewById(R.id.viewPager);
        adapter = new CalendarPagerAdapter(this, imageUrls);
        viewPager.setAdapter(adapter);
        // Calendar.MONTH is zero-based: in March c is 2, so the pager opens on the third page with
        // both arrows visible.
        int c = Calendar.getInstance().get(Calendar.MONTH);
        if (c == 0)
            leftNav.setVisibility(View.GONE);
        if (c == 11) {
            rightNav.setVisibility(View.GONE);
        }
        viewPager.setCurrentItem(c);

        leftNav.setBackgroundResource(R.color.trans1);
        rightNav.setBackgroundResource(R.color.trans1);

        // Keeps the navigation arrows in step with the shown month
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the index of the left-most page on screen while dragging; for
                // example, it reads 3 until a drag from page 3 to page 4 lands. Only the middle
                // branch makes the arrows visible again.
                if (position == 0) {
                    leftNav.setVisibility(View.GONE);
                } else if (position == 11) {
                    rightNav.setVisibility(View.GONE);
                } else {
                    leftNav.setVisibility(View.VISIBLE);
                    rightNav.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });


        leftNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From page 1, prev is 0, so the left arrow is hidden before the move; from page
                // 5, both arrows are shown and the pager moves to page 4.
                int itemNo = viewPager.getCurrentItem();
                if (itemNo > 0) {
                    int prev = itemNo - 1;
                    if (prev == 0) {
                        leftNav.setVisibility(View.GONE);
                        viewPager.setCurrentItem(prev);
                    } else {
                        leftNav.setVisibility(View.VISIBLE);
                        rightNav.setVisibility(View.VISIBLE);
                        viewPager.setCurrentItem(prev);
                    }
                }
            }
        });

        rightNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemNo = viewPager.getCurrentItem();
                // Pages stop at 11, so a click on the last page does nothing.
                if (itemNo < 11) {
                    int next = itemNo + 1;
                    // From page 10, next is 11, and the right arrow is hidden as the last page
                    // opens.
                    if (next == 11) {
                        rightNav.setVisibility(View.GONE);
                        viewPager.setCurrentItem(next);
                    } else {
                        leftNav.setVisibility(View.VISIBLE);
                        rightNav.setVisibility(View.VISIBLE);
                        viewPager.setCurrentItem(next);
                    }
                }
            }
        });


        // Loading starts here so an interstitial may be ready by the time the user goes back;
        // showAdAndFinish reads it from this manager.
        adManager=new AdManager(context);
        adManager.load();
        new BannerAdLoader(context, adView).load();

    }

    /**
     * Closes immediately when no interstitial is ready. Otherwise closing is left to the ad's
     * onAdDismissed or onAdFailedToShow callback.
     */
    public void showAdAndFinish() {
        // Runs the ad lookup and show on the main thread; when called from the main thread,
        // runOnUiThread runs it at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InterstitialAd interstitialAd = adManager.getInterstitialAd();

                if (interstitialAd != null) {
                    interstitialAd.setCallback(new AdCallback() {
                        @Override
                        public void onAdDismissed() {
                            closeActivity();
                        }

                        @Override
                        public void onAdFailedToShow(AdError adError) {
                            closeActivity();
                        }

                        @Override
                        public void onAdShowed() {
                            // Once the ad shows, the manager drops it and loads a fresh one.
                            adManager.onAdShown();

                        }
                    });

                    interstitialAd.show(CalanderActivity.this);
                } else {
                    closeActivity();
                }
            }
        });
    }
    public void closeActivity() {
        finish();

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the toolbar's back arrow and the system back both
        // close the activity only through the ad path.
        showAdAndFinish();

    }


    private class CalendarPagerAdapter extends PagerAdapter {

        private Context context;
        private String[] imageUrls;
        private LayoutInflater inflater;
        /**
         * Overwritten by every instantiateItem call, so it holds only the image view of the page
         * created most recently.
         */
        private TouchImageView imageView;

        public CalendarPagerAdapter(Context context, String[] imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // attachToRoot is false because the view is added to the container explicitly below
            // and returned as the page key.
            View viewLayout = inflater.inflate(R.layout.row_calendar_item, container, false);
            imageView = viewLayout.findViewById(R.id.myimage);

            // Picasso loads asynchronously and shows the loading drawable until the image at this
            // index arrives; the URL comes from the outer activity's array, the same one the
            // constructor received.
            Picasso.get()
                    .load(CalanderActivity.this.imageUrls[position])
                    .placeholder(R.drawable.loading)
                    .into(imageView);


            container.addView(viewLayout);
            return viewLayout;
        }

        // Removes the page's view from the pager
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of row_calendar_item to be a LinearLayout; any other root
            // type throws ClassCastException here and in isViewFromObject.
            container.removeView((LinearLayout) object);
        }

        @Override
        public int getCount() {
            return imageUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the inflated view itself
            // as the page object.
            return view == ((LinearLayout) object);
        }
    }
}
