package com.valrivio.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valrivio.speakarabicinenglish.arabicspeakingcourse.Constants;
import com.valrivio.speakarabicinenglish.arabicspeakingcourse.Global;

import java.util.Date;

/**
 * Loads an app open ad and shows it when the process starts, tracking the current activity through
 * activity callbacks.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
	/**
	 * Static, so the showing state is shared by every instance.
	 */
	private static boolean isAdShowing = false;
	private final Global global;
	private AppOpenAd appOpenAd = null;
	private long loadTime = 0;
	private AppOpenAd.AppOpenAdLoadCallback loadCallback;
	private Activity currentActivity;


	public AppOpenManager(Global global) {
		this.global = global;
		this.global.registerActivityLifecycleCallbacks(this);
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
	}

	/** Loads an app open ad. */
	public void loadAd() {
		// Do not load ad if there is an unused ad.
		if (isAdAvailable()) {
			return;
		}


		// On failure appOpenAd stays null, so the next showAdIfAvailable call starts another load.
		loadCallback =
				new AppOpenAd.AppOpenAdLoadCallback() {
					/**
					 * Called when an app open ad has loaded.
					 *
					 * @param ad the loaded app open ad.
					 */
					@Override
					public void onAdLoaded(AppOpenAd ad) {
						appOpenAd = ad;
						loadTime = (new Date()).getTime();
					}

					/**
					 * Called when an app open ad has failed to load.
					 *
					 * @param loadAdError the error.
					 */
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
					}
				};
		AdRequest request = createAdRequest();

		AppOpenAd.load(
				global, "ca-app-pub-0000000000000000/0000000000", request,
				AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
	}

	/**
	 * Check if ad exists and can be shown.
	 */
	public boolean isAdAvailable() {
		// Only checks that an ad is held; loadTime is not consulted.
		return appOpenAd != null;
	}

	private AdRequest createAdRequest() {
		return new AdRequest.Builder().build();
	}
	/** Shows the ad if one isn't already showing. */

	public void showAdIfAvailable() {
		// With nothing loaded this starts a load instead of showing. isAdShowing blocks a second
		// show while one is on screen.
		if (!isAdShowing && isAdAvailable()) {

			FullScreenContentCallback fullScreenContentCallback =
					new FullScreenContentCallback() {
						@Override
						public void onAdDismissedFullScreenContent() {
							// Set the reference to null so isAdAvailable() returns false.
							appOpenAd = null;
							isAdShowing = false;

							loadAd();
						}

						@Override
						public void onAdFailedToShowFullScreenContent(AdError adError) {
							// Ad failed to show
						}

						@Override
						public void onAdShowedFullScreenContent() {
							// Ad showed fullscreen content
							isAdShowing = true;
						}
					};

			// Shows on the activity last recorded by onActivityStarted or onActivityResumed.
			appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
			appOpenAd.show(currentActivity);
		} else {
			loadAd();
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onStart() {

		// currentActivity must be non-null here. The splash activity never shows the ad, and
		// nothing is shown unless Constants.showAppOpenAds is true.
		if (!currentActivity.getLocalClassName().equals("SplashActivity") && Constants.showAppOpenAds) {
			showAdIfAvailable();
		}
	}

	/** ActivityLifecycleCallback methods. */
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

	}

	@Override
	public void onActivityStarted(Activity activity) {
		currentActivity = activity;
		Log.e("current", activity.getLocalClassName());
	}

	@Override
	public void onActivityResumed(Activity activity) {
		currentActivity = activity;
	}

	@Override
	public void onActivityStopped(Activity activity) {

	}

	@Override
	public void onActivityPaused(Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// Cleared on any destroy, even when a different activity is current.
		currentActivity = null;
	}

}
