// Stand-in for Google Mobile Ads: initialising only logs, there is no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    /**
     * Only logs; sets nothing up.
     */
    public static void initialize(Context context, String appId) {
        Log.i("Ads", "Mobile Ads initialized for " + appId);
    }
}
