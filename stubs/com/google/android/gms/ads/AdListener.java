// Stand-in for Google Mobile Ads' AdListener: banner events with empty defaults; no network.
package com.google.android.gms.ads;

/** Receives banner events; override the ones of interest. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }
}
