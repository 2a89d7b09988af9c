// Stand-in for the ad SDK's error (the ad service is not rebuilt here).
package com.google.android.gms.ads;

public class AdError {
}
