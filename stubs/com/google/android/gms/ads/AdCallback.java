// Stand-in for the ad SDK's full-screen ad callback (the ad service is not rebuilt here).
package com.google.android.gms.ads;

public interface AdCallback {
    /** The ad was closed by the user. */
    void onAdDismissed();

    void onAdFailedToShow(AdError error);

    void onAdShowed();
}
