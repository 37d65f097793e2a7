/*
 * Shows the English lessons menu, where each of three tiles opens EnglishLessonsDetail with a JSON
 * asset name and a title. initData sets up the toolbar with a back arrow and creates the
 * interstitial helper with this activity as its listener. It also adds an adaptive collapsible
 * banner when Constants.showBannerAds is on. adContainer must be assigned before setupAdView runs,
 * because getAdSize reads its width and setupAdView adds the banner to it.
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

public class EnglishLessonMain extends BaseActivity implements View.OnClickListener, InterstitialAdListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.llVocabulary)
    LinearLayout llVocabulary;
    @BindView(R.id.llConversation)
    LinearLayout llConversation;
    @BindView(R.id.llPhrase)
    LinearLayout llPhrase;
    long adCountLimit;
    LinearLayout adContainer;
    AdView adView;
    private long clickCount = 1;
    private boolean pendingAd = false;
    private boolean adShown = false;

    /**
     * Returns an anchored adaptive banner size for the current orientation. On API 30 and up the
     * width is the container's width, or the window bounds width while the container still
     * measures 0 (as before layout). Below API 30 the display width is always used.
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

        // Pixels are divided by density to get dp, and the cast drops the fraction: 1080 px at
        // density 2.625 gives 411 dp.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds the banner for the banner ad unit, sizes it with getAdSize, adds it to adContainer
     * and only then starts loading.
     */
    private void setupAdView() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        Bundle extras = new Bundle();
        // The collapsible extra asks AdMob for a collapsible banner anchored at the bottom edge.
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
        return R.layout.lesson_main;
    }

    @Override
    protected void initViews(Bundle bundle) {
        // Stored here because initData passes appContext to GoogleAds and onClick uses it to build
        // the lesson Intent.
        appContext = this;

    }

    @Override
    protected void initData(Bundle bundle) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle(null);
            mToolbar.setTitle("English Lessons");
            mToolbar.setNavigationIcon(R.drawable.ic_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        // Get AdMob count limit from SharedPreferences
        adCountLimit = SharedPref.getInstance(this).getLong("madcount", 2);
        // The helper gets the interstitial unit id and this listener before the tiles receive
        // their click listeners below.
        ads = new GoogleAds(appContext);
        ads.initialize(getString(R.string.interstitial_ad_unit_id));
        ads.setAdListener(this);
        // Must be looked up before setupAdView, which reads this container's width and adds the
        // banner to it.
        adContainer = findViewById(R.id.adView);

        if (Constants.showBannerAds) {
            setupAdView();
        }
        llVocabulary.setOnClickListener(this);
        llConversation.setOnClickListener(this);
        llPhrase.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Each case fills in the asset name and the title. The titles matter downstream, because
        // EnglishLessonsDetail picks its target screen by whether the title contains
        // "Conversation" or "Phrases". "English Vocabulary" therefore falls to that screen's last
        // branch.
        Intent intent = new Intent(appContext, EnglishLessonsDetail.class);
        String lessonTitle = "";
        switch (view.getId()) {
            case R.id.llConversation:
                intent.putExtra("json_file", "conversations_main.json");
                lessonTitle = "English Conversations";
                break;
            case R.id.llPhrase:
                intent.putExtra("json_file", "phrases_main.json");
                lessonTitle = "English Phrases";
                break;
            case R.id.llVocabulary:
                intent.putExtra("json_file", "vocabulary_main.json");
                lessonTitle = "English Vocabulary";
                break;
            default:
                // A click from any other view starts nothing, so no Intent is launched without a
                // json_file extra.
                return;
        }
        // The title is sent with every tile and becomes the toolbar title of the detail screen.
        intent.putExtra("title", lessonTitle);
        startActivity(intent);
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdDismissed() {
        if (pendingAd) {
            pendingAd = false;
        }
    }

    @Override
    public void onAdDisplayed() {
        if (pendingAd) {
            pendingAd = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
