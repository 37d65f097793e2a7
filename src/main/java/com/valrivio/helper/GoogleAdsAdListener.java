/*
 * Receives banner events for a GoogleAds owner. A failed load is logged and a retry is rescheduled
 * unless paused; the other events only log or do nothing.
 */
package com.valrivio.helper;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class GoogleAdsAdListener extends AdListener {
    /**
     * Must be set before any callback arrives, because it is read without a null check.
     */
    GoogleAds owner;

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.d("Ads", "onAdFailedToLoad: " + owner.getErrorMessage(loadAdError.getCode()));
        owner.adLoading = false;
        owner.handler.removeCallbacks(owner.retryRunnable);
        if (!owner.paused)
            owner.handler.postDelayed(owner.retryRunnable, owner.retryDelayMillis);
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {
        Log.d("Ads", "onAdClosed");
    }

    @Override
    public void onAdOpened() {
        Log.d("Ads", "onAdOpened");
    }
}
