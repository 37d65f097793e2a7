/*
 * Entry screen for the tenses section, with a toolbar titled "English Tenses", an optional bottom
 * banner and tense rows whose taps open EnglishTensesCategories. All setup happens in initData,
 * since initViews is empty. There the interstitial helper is initialised with this activity as its
 * listener, and onClick maps the clicked view's id to the label passed as "tense_type".
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.content.Intent;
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
import com.valrivio.sharedPreference.SharedPref;

public class EnglishTensesMain extends BaseActivity implements View.OnClickListener, InterstitialAdListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.llPresentTense)
    LinearLayout llPresentTense;
    long adInterval;

    LinearLayout adContainer;
    AdView adView;

    private long clickCount = 1;
    private boolean pendingNavigation = false;
    private boolean adDismissed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tenses_main;
    }

    /**
     * Calculate adaptive ad size based on Android version
     */
    private AdSize createAdSize() {
        WindowMetrics windowMetrics = null;
        DisplayMetrics displayMetrics = null;
        Rect bounds = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = getWindowManager().getCurrentWindowMetrics();
        } else {
            displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowMetrics.getBounds();
        }

        // On API 30 and above the container width is used, or the window width while it is still
        // 0; below API 30 the display width is always used.
        float adWidthPixels = adContainer.getWidth();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (adWidthPixels == 0) {
                adWidthPixels = bounds.width();
            }
        } else {
            adWidthPixels = displayMetrics.widthPixels;
        }

        float density = getResources().getDisplayMetrics().density;
        // The pixel width is divided by density for dp: 1440 px at density 3.5 gives 411.4,
        // truncated to 411.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.tenses_banner_ad_unit_id));
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        Bundle extras = new Bundle();
        // Requests a collapsible banner anchored at the bottom.
        extras.putString("collapsible", "bottom");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adContainer.addView(adView);
        adView.loadAd(adRequest);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle(null);
            mToolbar.setTitle("English Tenses");
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        adInterval = SharedPref.getInstance(EnglishTensesMain.this).getLong("madcount", 2);
        ads = new GoogleAds(appContext);
        /** For Interstitial Ad */
        ads.initialize(getString(R.string.tenses_interstitial_ad_unit_id));
        ads.setAdListener(this);


        // Looked up before loadBannerAd because createAdSize reads the container's width.
        adContainer = findViewById(R.id.adContainer);
        if (Constants.showBannerAds) {
            loadBannerAd();
        }
        llPresentTense.setOnClickListener(this);
    }

    @Override
    public void onAdLoaded() {
        // Called when an ad is successfully loaded
    }

    @Override
    public void onAdDismissed() {
        // Only clears the flag, since this screen starts its next activity directly in onClick and
        // never waits for an ad.
        if (pendingNavigation) {
            pendingNavigation = false;
        }
    }

    @Override
    public void onAdDisplayed() {
        if (pendingNavigation) {
            pendingNavigation = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Labels must keep the words "Present" or "Past", because EnglishTensesCategories picks
        // its JSON range by substring; any other label gets the third range.
        Intent intent = new Intent(appContext, EnglishTensesCategories.class);
        String tenseType = "";
        switch (view.getId()) {
            case R.id.llPresentTense:
                tenseType = "Present Tense";
                break;

            case R.id.llPastTense:
                tenseType = "Past Tense";
                break;

            case R.id.llFutureTense:
                tenseType = "Future Tense";
                break;

            // A click from any other view returns without starting an activity.
            default:
                return;
        }
        intent.putExtra("tense_type", tenseType);
        startActivity(intent);
    }
}
