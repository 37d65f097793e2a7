/*
 * Interstitial ad lifecycle callbacks, which DetailPageAll implements and registers with
 * GoogleAds.
 */
package com.valrivio.listener;

public interface InterstitialAdListener {
    void onAdLoaded();
    void onAdDismissed();
    void onAdDisplayed();
}
