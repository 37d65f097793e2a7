// Stand-in for Google Mobile Ads' FullScreenContentCallback: full-screen ad events; no network.
package com.google.android.gms.ads;

/** Receives the events of a full-screen ad; override the ones of interest. */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
