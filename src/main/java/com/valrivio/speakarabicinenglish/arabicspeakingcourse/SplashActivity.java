/*
 * Shows a splash screen with a progress count while it fetches remote config flags and loads ads,
 * then waits for the user. initData starts a remote config fetch whose result sets Constants ad
 * flags and may load a native ad. It also starts a worker thread that counts progress to 100 and
 * opens a store link when the intent carries one. onResume restarts launchTimer, which reveals the
 * content card after about four seconds, and the button tap either shows an interstitial and waits
 * for its callback or opens MainActivity directly.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.valrivio.helper.GoogleAds;
import com.valrivio.helper.NativeTemplateStyle;
import com.valrivio.helper.TemplateView;
import com.valrivio.listener.InterstitialAdListener;
import com.valrivio.sharedPreference.SharedPref;

/*
 *
 * This is initializing activity to init some important modules
 */
public class SplashActivity extends BaseActivity implements InterstitialAdListener {

    /**
     * Runs launchTimer on the main thread; onPause and onResume remove its pending callbacks.
     */
    private final Handler handler = new Handler();
    ProgressBar progressBar;
    TextView percentText;
    TextView titleView;
    CardView cardView;
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Set when an interstitial is requested, so the first ad callback opens MainActivity once.
     */
    private boolean launchPending = false;
    private boolean navigated = false;
    long adCount = 0;
    /**
     * Written by the worker thread and read by the main-thread runnables it posts.
     */
    int progress = 0;
    /**
     * Delay before launchTimer's next run; grows by 1000 on each run and is kept across pauses.
     */
    private long splashDelay = 1000L;
    private int unusedCounter = 0;
    private boolean isDefaultRoute = true;
    private boolean fromNotification = false;
    private boolean adLoaded = false;
    private boolean paused = false;
ShimmerFrameLayout shimmerLayout;
TemplateView nativeAdView;
    /**
     * Starting from onResume with splashDelay 1000, it runs at 1 s (to 2000), 2 s (to 3000) and 3
     * s (to 4000), and at 4 s it sees 4000 and calls showContent without reposting. A pause
     * removes it, and a resume reposts it after the current splashDelay.
     */
    private Runnable launchTimer = new Runnable() {
        @Override
        public void run() {
            if (splashDelay >= 4000L) {
                showContent();
            } else {
                splashDelay = splashDelay + 1000L;
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * The remote values are read whatever the activation result. An InterstitialAd value of 0 is
     * replaced by 2. Each value is written to SharedPref, then read back into Constants: "mban"
     * controls showBannerAds, "mnat" controls showNativeAds (which gates the native ad here), and
     * "appopen" controls showAppOpenAds.
     */
    private void fetchRemoteConfig() {
        // The listener is bound to this activity, so it is removed if the activity stops first; it
        // runs on both success and failure, and the getters then return the active or default
        // values.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {

                adCount = SplashActivity.this.remoteConfig.getLong("InterstitialAd");

                boolean bannerEnabled = SplashActivity.this.remoteConfig.getBoolean("BannerAd");
                boolean nativeEnabled = SplashActivity.this.remoteConfig.getBoolean("NativeAdv");
                boolean appOpenEnabled = SplashActivity.this.remoteConfig.getBoolean("AppOpen");
                if (adCount == 0) {
                    adCount = 2;
                }

                SharedPref.getInstance(appContext).putLong("madcount", adCount);
                SharedPref.getInstance(appContext).putBoolean("mban", bannerEnabled);
                SharedPref.getInstance(appContext).putBoolean("mnat", nativeEnabled);
                SharedPref.getInstance(appContext).putBoolean("appopen", appOpenEnabled);
                Constants.showBannerAds = SharedPref.getInstance(appContext).getBoolean("mban", false);
                Constants.showNativeAds = SharedPref.getInstance(appContext).getBoolean("mnat", false);
                Constants.showAppOpenAds = SharedPref.getInstance(appContext).getBoolean("appopen", false);

                // The shimmer shows while the native ad loads and is replaced by the template view
                // once the ad arrives; with native ads off both are hidden.
                if (Constants.showNativeAds) {
                shimmerLayout.setVisibility(View.VISIBLE);
                MobileAds.initialize(SplashActivity.this);

                AdLoader adLoader = new AdLoader.Builder(SplashActivity.this,
                        getResources().getString(R.string.admob_native_id))
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd nativeAd) {
                                NativeTemplateStyle styles = new
                                        NativeTemplateStyle.Builder().build();

                                shimmerLayout.setVisibility(View.GONE);
                                nativeAdView.setVisibility(View.VISIBLE);
                                nativeAdView.setStyles(styles);
                                nativeAdView.setNativeAd(nativeAd);
                            }
                        })
                        .build();
                adLoader.loadAd(new AdRequest.Builder().build());
                } else {
                    shimmerLayout.setVisibility(View.GONE);
                    nativeAdView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Passes FROM_NOTIF on to MainActivity and finishes, so back does not return to the splash.
     */
    private void openMainActivity() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("FROM_NOTIF", fromNotification);
        launchActivityWithExtras(MainActivity.class, bundle);
        finish();
    }

    @Override
    protected void initViews(Bundle savedInstance) {
        appContext = SplashActivity.this;

        // false when the launching intent has no such extra.
        fromNotification = getIntent().getBooleanExtra("FROM_NOTIF", false);

    }

    @Override
    protected void initData(Bundle savedInstance) {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of 0 lets each launch fetch fresh values instead of reusing
        // cached ones.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(0).setMinimumFetchIntervalInSeconds(0).build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        fetchRemoteConfig();

        progressBar = findViewById(R.id.progressBar);
        percentText = findViewById(R.id.percentage);
        titleView = findViewById(R.id.title);
        cardView = findViewById(R.id.cardView);
shimmerLayout = findViewById(R.id.shimmerLayout);
nativeAdView = findViewById(R.id.native_ad_view);
        ads = new GoogleAds(appContext);
        ads.initialize(getString(R.string.admob_interstitial_id));
        ads.setAdListener(SplashActivity.this);
            // Created on the main thread, so the runnables posted to it can update views that the
            // worker thread must not touch.
            final Handler handler = new Handler();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 100 steps of 30 ms reach 100% in about 3 seconds. Each posted runnable reads
                    // progress when it runs, so it can show a later value than the one just set.
                    while (progress < 100) {
                        progress++;
                        // Update the progress bar and display the
                        //current value in the text view
                        try {
                            // Sleep for 30 milliseconds.
                            //Just to display the progress slowly
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setProgress(progress);
                                percentText.setText(progress + "%");
                            }
                        });
                    }
                }
            }).start();
        Constants.loadResourceStrings(this);
        String link = getIntent().getStringExtra("LINK");
        // A non-empty "LINK" extra opens that store page and marks the route as not the default.
        if (!TextUtils.isEmpty(link)) {
            isDefaultRoute = false;
            Constants.openAppStorePage(this, link);
        }
    }

    @Override
    public void onAdLoaded() {
        adLoaded = true;
    }

    @Override
    public void onAdDismissed() {
        // The flag is cleared before navigating, so when both the displayed and dismissed
        // callbacks fire, MainActivity opens only once.
        if (launchPending) {
            launchPending = false;
            openMainActivity();
        }
    }

    /**
     * Hides the progress views and reveals the card; any exception from the views is ignored.
     */
    public void showContent() {
        try {
            progressBar.setVisibility(View.GONE);
            percentText.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Let it be
        }
    }

    @Override
    public void onAdDisplayed() {
        if (launchPending) {
            launchPending = false;
            openMainActivity();
        }
    }

    @Override
    protected void onPause() {
        paused = true;
        handler.removeCallbacks(launchTimer);
        super.onPause();
    }

    @Override
    protected void onResume() {
        paused = false;
        // Removing first keeps a resume from leaving two timer chains running.
        handler.removeCallbacks(launchTimer);
        handler.postDelayed(launchTimer, splashDelay);
        // Loads the interstitial ahead of the tap when none is loaded yet.
        if (!ads.isInterstitialLoaded()) {
            ads.loadInterstitial(false);
        }
        super.onResume();
    }

    public void onletsgoclick(View view){
        // With interstitials on, MainActivity opens from onAdDisplayed or onAdDismissed; otherwise
        // it opens at once.
        if (Constants.showInterstitialAds) {
            launchPending = true;
            ads.showInterstitial(false);

        } else {
            openMainActivity();

        }
    }


}
