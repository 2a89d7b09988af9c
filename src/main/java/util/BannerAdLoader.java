package util;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

/**
 * Puts a banner ad from the ad SDK into a screen's ad container.
 */
public class BannerAdLoader {
    private final Context context;
    private final LinearLayout container;

    public BannerAdLoader(Context context, LinearLayout container) {
        this.context = context;
        this.container = container;
    }

    public void load() {
        AdView banner = new AdView(context);
        container.removeAllViews();
        container.addView(banner);
        banner.loadAd();
    }
}
