/*
 * Shows the English practice menu with two tiles, grammar and tenses, each of which passes its
 * target Activity class to launchActivity. initData sets up the toolbar with a back arrow and
 * creates the interstitial helper with this activity as its listener. It also adds an adaptive
 * collapsible banner when Constants.showBannerAds is on. The interstitial callbacks have empty
 * bodies here.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valrivio.helper.GoogleAds;
import com.valrivio.listener.InterstitialAdListener;

public class EnglishPracticeMain extends BaseActivity implements View.OnClickListener, InterstitialAdListener {
    @BindView(R.id.llEngTenses)
    LinearLayout llEngTenses;
    @BindView(R.id.llEngGrammar)
    LinearLayout llEngGrammar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private long clickCount = 1;
    private boolean pendingAd = false;
    private boolean adShown = false;

    LinearLayout adContainer;
    AdView adView;

    /**
     * Returns an anchored adaptive banner size for the current orientation. The width is the
     * container's pixel width, or on API 30 and up the window width while the container is
     * unmeasured, or below API 30 the display width. It is then divided by density, so 720 px at
     * density 2.0 gives 360 dp.
     */
    private AdSize getAdSize() {
        DisplayMetrics outMetrics = null;
        Rect bounds = null;
        WindowMetrics windowMetrics = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = getWindowManager().getCurrentWindowMetrics();
        } else {
            outMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowMetrics.getBounds();
        }

        // Determine the screen width (less decorations) to use for the ad width.
        float widthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (widthPixels == 0) {
                widthPixels = bounds.width();
            }
        } else {
            widthPixels = outMetrics.widthPixels;
        }
        float density = getResources().getDisplayMetrics().density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Requires adContainer to be set first. The banner is built, sized, added to the container and
     * only then asked to load.
     */
    private void setupAdView() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        Bundle extras = new Bundle();
        // Asks AdMob for a collapsible banner anchored at the bottom edge.
        extras.putString("collapsible", "bottom");

        AdRequest adRequest =
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();

        adContainer.addView(adView);
        adView.loadAd(adRequest);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.practice_main;
    }

    @Override
    protected void initViews(Bundle bundle) {

    }

    @Override
    protected void initData(Bundle bundle) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle(null);
            mToolbar.setTitle("English Practice");
            mToolbar.setNavigationIcon(R.drawable.ic_back);
            // The navigation arrow behaves like the system back button.
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        // The helper gets the interstitial unit id and this listener, whose callbacks in this
        // class do nothing.
        ads = new GoogleAds(appContext);
        ads.initialize(getString(R.string.interstitial_ad_unit_id));
        ads.setAdListener(this);
        // Looked up before setupAdView, which reads its width and adds the banner to it.
        adContainer = findViewById(R.id.adView);

        if (Constants.showBannerAds) {
            setupAdView();
        }

        llEngGrammar.setOnClickListener(this);
        llEngTenses.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Only the two tiles map to a class, and any other view returns before launchActivity is
        // called.
        Class<?> cls;
        switch (view.getId()) {

            case R.id.llEngGrammar:
                cls = EnglishGrammer.class;
                break;

            case R.id.llEngTenses:
                cls = EnglishTensesMain.class;
                break;

            default:
                return;
        }
        launchActivity(cls);
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdDismissed() {

    }

    @Override
    public void onAdDisplayed() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
