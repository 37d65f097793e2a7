/*
 * Manages ads through the Google Mobile Ads SDK. A banner AdView is loaded, paused, resumed and
 * retried on a timer. One cached interstitial is loaded, shown on arrival when asked, and cleared
 * once dismissed or failed. Banner load failures reach GoogleAdsAdListener, which reposts
 * retryRunnable on the shared handler. pause and resume gate those retries through the paused
 * flag. Interstitial events go to the single InterstitialAdListener set by setAdListener.
 */
package com.valrivio.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valrivio.listener.InterstitialAdListener;
import com.valrivio.speakarabicinenglish.arabicspeakingcourse.Constants;

import java.util.Arrays;

public class GoogleAds {

    private String adUnitId;
    private AdView adView;
    /**
     * Delay before a banner retry: 15000 ms, or 15 seconds.
     */
    int retryDelayMillis = 15000;
    private Context context;
    /**
     * Holds the ready interstitial, or null when none is ready; it is cleared after a failure, a
     * dismissal or a failed show, so loadInterstitial can request another.
     */
    public InterstitialAd interstitialAd = null;
    /**
     * True while a banner request is out; cleared when there is no network or a load fails.
     */
    boolean adLoading = false;
    private boolean showOnLoad = false;

    /**
     * Turns the four AdRequest error codes handled here into short log text; any other code gives
     * an empty message.
     */
    final String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                return "Internal error";

            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                return "Invalid request";
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                return "Network Error";

            case AdRequest.ERROR_CODE_NO_FILL:
                return "No fill";
        }
        return "";
    }

    /**
     * Set by pause and cleared by resume; while it is true, no retry is posted and a running retry
     * returns at once.
     */
    boolean paused = false;
    private InterstitialAdListener adListener = null;

    public GoogleAds(Context context) {
        this.context = context;

    }

    final Handler handler = new Handler();
    /**
     * Removing its other pending copies before requesting keeps at most one retry queued.
     */
    Runnable retryRunnable = new Runnable() {
        @Override

        public void run() {
            Log.v("Ads", "Recall");
            if (paused) return;
            handler.removeCallbacks(retryRunnable);
            requestAd();
        }
    };

    /**
     * Starts a banner load only when Constants reports a network. Otherwise it queues
     * retryRunnable for retryDelayMillis later, unless paused, so the two alternate until a load
     * starts.
     */
    private final void requestAd() {
        if (Constants.isNetworkAvailable(context)) {
            adLoading = true;
            handler.removeCallbacks(retryRunnable);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            adLoading = false;
            handler.removeCallbacks(retryRunnable);
            if (!paused)
                handler.postDelayed(retryRunnable, retryDelayMillis);
        }
    }

    /**
     * Does nothing while an interstitial is cached, and reuses the ad unit id stored by an earlier
     * initialize call, so initialize must run first.
     */
    public void loadInterstitial(boolean showOnLoad) {
        if (interstitialAd == null) {
            this.showOnLoad = showOnLoad;
            initialize(adUnitId);
        }
    }

    /**
     * Stores the ad unit id, registers test devices and starts the SDK, then requests an
     * interstitial if none is cached; the SDK answers through the callback below.
     */
    public void initialize(String adUnitId) {
        this.adUnitId = adUnitId;
        // Register test devices
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("9B432219BC355F072E40AF90012D2815", "F53968E92731E67B92B645D0FEB256D1")).build();
        MobileAds.setRequestConfiguration(configuration);
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });
        if (interstitialAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(context,
                    adUnitId, adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // A failed load leaves nothing cached and reports onAdDisplayed to the
                            // listener.
                            interstitialAd = null;
                            if (adListener != null)
                                adListener.onAdDisplayed();
                        }

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            interstitialAd = ad;
                            if (adListener != null)
                                adListener.onAdLoaded();
                            if (showOnLoad)
                                showInterstitial(false);
                            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    if (adListener != null)
                                        adListener.onAdDismissed();
                                    interstitialAd = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    interstitialAd = null;
                                    if (adListener != null)
                                        adListener.onAdDisplayed();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is showing.
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }
                    });
        }

    }
    public boolean isInterstitialLoaded()
    {
        return interstitialAd != null;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.adListener = listener;
    }

    /**
     * The cast needs context to be an Activity. With nothing cached, the listener hears
     * onAdDisplayed when showOnLoad is true and onAdDismissed when it is false.
     */
    public void showInterstitial(boolean showOnLoad) {
        if (interstitialAd != null)
            interstitialAd.show((Activity) context);
        else if (adListener != null)
            if (showOnLoad)
                adListener.onAdDisplayed();
            else
                adListener.onAdDismissed();
    }

    /**
     * paused is cleared first so the retry branch below can post. A banner load runs if one was in
     * progress or a network exists; otherwise a retry is queued.
     */
    public void resume() {
        if (adView != null) {
            Log.e("Ads", "Starts");
            paused = false;
            if (adLoading || Constants.isNetworkAvailable(context)) {

                adView.resume();
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } else {
                adLoading = false;
                handler.removeCallbacks(retryRunnable);
                if (!paused)
                    handler.postDelayed(retryRunnable, retryDelayMillis);
            }
        }
    }

    /**
     * Marks the helper paused and drops the queued retry, so no retry runs or is posted until
     * resume.
     */
    public void pause() {
        if (adView != null) {
            Log.e("Ads", "Pause");
            paused = true;
            adView.pause();
            handler.removeCallbacks(retryRunnable);
        }
    }


}
