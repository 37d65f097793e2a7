/*
 * Shows one group of tense categories, taken from a bundled JSON list according to the tense label
 * the launching screen passes in, and opens the detail screen for a tapped category. initViews
 * picks the index range and fills the RecyclerView through loadCategories. initData then sets up
 * the toolbar, the interstitial helper and, when Constants.showBannerAds is on, a bottom banner.
 * Each tap goes through onCategorySelected, which either navigates at once or shows an
 * interstitial first and leaves navigation to the ad callbacks through openDetailAfterAd and
 * selectedCategory. initData reads tenseType and appContext, so it relies on initViews having run
 * first.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valrivio.adapter.TensesCategoryAdapter;
import com.valrivio.helper.GoogleAds;
import com.valrivio.listener.InterstitialAdListener;
import com.valrivio.listener.VocabCategorySelectedListener;
import com.valrivio.model.VocabularyCategoryModel;
import com.valrivio.sharedPreference.SharedPref;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnglishTensesCategories extends BaseActivity implements VocabCategorySelectedListener, InterstitialAdListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.rvTenses)
    RecyclerView rvTenses;

    private TensesCategoryAdapter adapter;
    private long clickCount = 1;
    /**
     * Half-open index range [start, end) into the tenses_main.json array, set from tenseType in
     * initViews.
     */
    int start = 0, end = 0;
    String tenseType = "";
    List<VocabularyCategoryModel> categories = new ArrayList<>();
    /**
     * Set just before an interstitial is shown so that whichever ad callback fires first opens the
     * detail screen; that callback clears it so the other one does not navigate again.
     */
    private boolean openDetailAfterAd = false;
    private boolean adDismissed = false;
    Intent intent;

    LinearLayout adContainer;
    AdView adView;
    long adInterval;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tenses_categories;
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

        // On API 30 and above the container's laid-out width is used, falling back to the full
        // window width while the container is still unmeasured (width 0); below API 30 the display
        // width is always used.
        float adWidthPixels = adContainer.getWidth();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (adWidthPixels == 0) {
                adWidthPixels = bounds.width();
            }
        } else {
            adWidthPixels = displayMetrics.widthPixels;
        }

        // The adaptive size call takes dp, so pixels are divided by density: 1080 px at density
        // 2.75 gives 392.7, truncated to 392.
        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Load banner ad
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.tenses_banner_ad_unit_id));
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        Bundle extras = new Bundle();
        // Asks AdMob for a collapsible banner anchored to the bottom edge.
        extras.putString("collapsible", "bottom");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        // adContainer must already be assigned, which initData does before calling this, because
        // createAdSize reads its width.
        adContainer.addView(adView);
        adView.loadAd(adRequest);
    }

    private void loadCategories(int start, int end) {
        try {
            // An index outside the array, or an entry lacking any of the four keys, throws
            // JSONException, which is only printed; since the adapter is installed after the loop,
            // the list then shows nothing.
            JSONArray array = new JSONArray(Constants.readAssetFile(appContext, "tenses_main.json"));
            for (int x = start; x < end; x++) {
                JSONObject object = array.getJSONObject(x);
                String english = object.getString("english");
                String id = object.getString("id");
                String transliteration = object.getString("transliteration");
                String urdu = object.getString("urdu");
                categories.add(new VocabularyCategoryModel(english, id, transliteration, urdu, "", ""));
            }
            adapter = new TensesCategoryAdapter(appContext, categories, this);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(appContext);
            rvTenses.setLayoutManager(layoutManager);
            rvTenses.setItemAnimator(new DefaultItemAnimator());
            rvTenses.setAdapter(adapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        appContext = EnglishTensesCategories.this;
        intent = getIntent();
        tenseType = intent.getStringExtra("tense_type");
        // Matching is by substring: a label containing "Present" takes entries 0–3, one containing
        // "Past" takes 4–7, and any other label, such as "Future Tense", takes 8–11.
        if (tenseType.contains("Present")) {
            start = 0;
            end = 4;
        } else if (tenseType.contains("Past")) {
            start = 4;
            end = 8;
        } else {
            start = 8;
            end = 12;
        }
        // Interstitial frequency, read from SharedPref under "madcount" with 2 given as the
        // default.
        adInterval = SharedPref.getInstance(EnglishTensesCategories.this).getLong("madcount", 2);
        loadCategories(start, end);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle(null);
            mToolbar.setTitle(tenseType);
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        ads = new GoogleAds(appContext);
        /** For Interstitial Ad */
        ads.initialize(getString(R.string.tenses_interstitial_ad_unit_id));
        ads.setAdListener(this);

        adContainer = findViewById(R.id.adContainer);
        if (Constants.showBannerAds) {
            loadBannerAd();
        }
    }

    @Override
    public void onAdLoaded() {
        // Called when an ad is successfully loaded
    }

    @Override
    public void onAdDismissed() {
        // Navigates only if onAdDisplayed has not already done so and cleared the flag; a new
        // interstitial is requested either way.
        if (openDetailAfterAd) {
            openDetailAfterAd = false;
            Intent intent = new Intent(appContext, EnglishTensesDetails.class);
            intent.putExtra("cat_name", selectedCategory.getCategoryName());
            startActivity(intent);
        }
        ads.loadInterstitial(false);
    }

    @Override
    public void onAdDisplayed() {
        if (!adDismissed) {
            ads.loadInterstitial(false);
        }
        // Opens the detail screen as soon as the ad appears and clears the flag, so onAdDismissed
        // does not repeat the navigation.
        if (openDetailAfterAd) {
            Intent intent = new Intent(appContext, EnglishTensesDetails.class);
            intent.putExtra("cat_name", selectedCategory.getCategoryName());
            startActivity(intent);
            openDetailAfterAd = false;
        }
    }

    /**
     * Category of the last tap, kept so the ad callbacks can pass its name once the interstitial
     * is handled.
     */
    VocabularyCategoryModel selectedCategory;

    @Override
    public void onCategorySelected(int pos, VocabularyCategoryModel data) {
        selectedCategory = data;
        // With the default interval of 2, the first tap gives 1 % 2 = 1 and goes straight to
        // details, while the second gives 2 % 2 = 0 and shows an ad, so every second tap shows
        // one. An interval of 0 would throw ArithmeticException.
        if (clickCount % adInterval == 0) {
            openDetailAfterAd = true;
            ads.showInterstitial(false);
        } else {
            Intent intent = new Intent(appContext, EnglishTensesDetails.class);
            // EnglishTensesDetails reads "cat_name" to query its rows.
            intent.putExtra("cat_name", selectedCategory.getCategoryName());
            startActivity(intent);
        }
        clickCount++;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
