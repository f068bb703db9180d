// Stand-in for Google Mobile Ads: the callback an ad reports its load to.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
