/*
 * Keeps the interstitial it was built with and calls show on it from onAdLoaded. The ad is
 * therefore shown right after its load finishes and never earlier.
 */
package com.belicode.btssongslyrics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/** Shows the interstitial as soon as it has loaded. */
public class InterstitialListener extends AdListener {

    private final InterstitialAd interstitialAd;

    public InterstitialListener(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded() {
        interstitialAd.show();
    }
}
