// Stand-in for the ad SDK's initialization result (the ad service is not rebuilt here).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
