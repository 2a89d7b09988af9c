// Stand-in for the ad SDK's status of one ad network adapter (the ad service is not rebuilt here).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
