package util;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Keeps one interstitial ad ready for a screen to show when it closes.
 */
public class AdManager {
    private final Context context;
    private InterstitialAd interstitialAd;

    public AdManager(Context context) {
        this.context = context;
    }

    /** Asks the ad SDK for an interstitial; getInterstitialAd returns it once it has loaded. */
    public void load() {
        InterstitialAd.load(context, new InterstitialAd.LoadListener() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(AdError error) {
                interstitialAd = null;
            }
        });
    }

    /** The loaded ad, or null when none has loaded. */
    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    /** Drops the ad that was just shown, since an ad shows once, and loads the next. */
    public void onAdShown() {
        interstitialAd = null;
        load();
    }
}
