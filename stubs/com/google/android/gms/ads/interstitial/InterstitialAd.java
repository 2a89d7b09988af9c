// Stand-in for the ad SDK's interstitial ad (the ad service is not rebuilt here): a load never
// fills, so no screen ever gets one to show.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdCallback;
import com.google.android.gms.ads.AdError;

public class InterstitialAd {
    public interface LoadListener {
        void onAdLoaded(InterstitialAd ad);

        void onAdFailedToLoad(AdError error);
    }

    public static void load(Context context, LoadListener listener) {
        listener.onAdFailedToLoad(new AdError());
    }

    public void setCallback(AdCallback callback) {
    }

    public void show(Activity activity) {
    }
}
