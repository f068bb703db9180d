/*
 * Creates a banner AdView for the given activity, gives it the banner size and unit id, adds it to
 * the layout and only then asks it to load. The banner is therefore in the layout however the load
 * turns out.
 */
package com.belicode.btssongslyrics;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/** Puts a banner ad into a layout and asks it to load. */
public class AdHelper {

    public static void load(Activity activity, LinearLayout layout) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
