/*
 * Lists grammar categories parsed from the asset grammar_main.json and opens EnglishGrammerDetail
 * for a tapped category, passing its name as "cat_name". initViews parses the file and attaches
 * the adapter, and initData sets the toolbar, reads the ad frequency and creates the banner and
 * interstitial helper. On every adFrequency-th selection the chosen category is kept in
 * selectedCategory and pendingDetail is set before the interstitial is shown. Whichever ad
 * callback comes first, displayed or dismissed, opens the detail and clears the flag, so the
 * screen opens once per selection.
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

public class EnglishGrammer extends BaseActivity implements View.OnClickListener, VocabCategorySelectedListener, InterstitialAdListener {

    @BindView(R.id.rv_grammer)
    RecyclerView rvGrammer;

    /**
     * Starting at 1 with the default frequency of 2, the first selection opens directly (1 % 2 =
     * 1) and the second shows an ad (2 % 2 = 0), then every second one after that.
     */
    private long clickCount = 1;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private TensesCategoryAdapter adapter;
    List categories = new ArrayList<>();

    long adFrequency;
    AdView adView;
    LinearLayout adContainer;
    /**
     * Read by the ad callbacks, which open the detail after the interstitial rather than in
     * onCategorySelected.
     */
    VocabularyCategoryModel selectedCategory;

    /**
     * Uses the same width calculation as the conversation screen: laid-out container width on API
     * 30 and above (window width when it is still 0), display width below, divided by density.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Rect bounds = null;
        DisplayMetrics outMetrics = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            bounds = windowMetrics.getBounds();
        } else {
            outMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        }

        float adWidthPixels = adContainer.getWidth();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // If the ad hasn't been laid out, default to the full window width.
            if (adWidthPixels == 0) {
                adWidthPixels = bounds.width();
            }
        } else {
            adWidthPixels = outMetrics.widthPixels;
        }

        float density = getResources().getDisplayMetrics().density;

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ad_admob_banner));
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(
                AdMobAdapter.class, extras).build();

        adContainer.addView(adView);
        adView.loadAd(adRequest);
    }

    private void loadCategories() {

        try {
            // Expects a JSON array of objects, each with string fields english, id,
            // transliteration and urdu.
            JSONArray jsonArray = new JSONArray(Constants.readAssetFile(appContext, "grammar_main.json"));

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getString throws JSONException on a missing key; the catch then abandons the
                // remaining items and the adapter is never attached, so the list shows nothing.
                String english = jsonObject.getString("english");
                String id = jsonObject.getString("id");
                String transliteration = jsonObject.getString("transliteration");
                String urdu = jsonObject.getString("urdu");
                String image = "";
                String voiceMale = "";
                // Grammar categories carry no image or voice, so those two fields are passed as
                // empty strings.
                categories.add(new VocabularyCategoryModel(english, id, transliteration, urdu, image, voiceMale));
            }

            adapter = new TensesCategoryAdapter(appContext, categories, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
            rvGrammer.setLayoutManager(layoutManager);
            rvGrammer.setItemAnimator(new DefaultItemAnimator());
            rvGrammer.setAdapter(adapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_english_grammer;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // appContext has to be set before loadCategories, which reads the asset and builds the
        // adapter with it.
        appContext = EnglishGrammer.this;
        loadCategories();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle(null);
            mToolbar.setTitle("English Grammer");
            mToolbar.setNavigationIcon(R.drawable.ic_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        // Used as the modulus in onCategorySelected; 2 when nothing has been stored.
        adFrequency = SharedPref.getInstance(this).getLong("madcount", 2);

        ads = new GoogleAds(appContext);
        ads.initialize(getString(R.string.ad_admob_interstitial));
        ads.setAdListener(this);
        adContainer = findViewById(R.id.ad_container);

        if (Constants.showBannerAds)
            loadBannerAd();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    private boolean pendingDetail = false;
    private boolean adLoaded;

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdDismissed() {
        if (pendingDetail) {
            pendingDetail = false;
            // Opens the detail held back for the ad, then clearing the flag first stops
            // onAdDisplayed from opening it again.
            Intent intent = new Intent(appContext, EnglishGrammerDetail.class);
            intent.putExtra("cat_name", selectedCategory.getName());
            startActivity(intent);
        }

        // Preloads the next interstitial after each dismissal, whether or not a detail was
        // pending.
        ads.loadInterstitial(false);
    }

    @Override
    public void onAdDisplayed() {

        if (!adLoaded) {
            ads.loadInterstitial(false);
        }

        // Opening the detail while the ad is on screen means it is already showing when the ad
        // closes; clearing the flag stops onAdDismissed from opening a second copy.
        if (pendingDetail) {
            Intent intent = new Intent(appContext, EnglishGrammerDetail.class);
            intent.putExtra("cat_name", selectedCategory.getName());
            startActivity(intent);
            pendingDetail = false;
        }
    }

    @Override
    public void onCategorySelected(int pos, VocabularyCategoryModel categoryModel) {
        selectedCategory = categoryModel;
        // Every adFrequency-th selection shows an interstitial before opening the detail
        if (clickCount % adFrequency == 0) {
            pendingDetail = true;
            ads.showInterstitial(false);
        } else {
            Intent intent = new Intent(appContext, EnglishGrammerDetail.class);
            intent.putExtra("cat_name", selectedCategory.getName());
            startActivity(intent);
        }
        // Counts every selection, with or without an ad, so the ad spacing stays fixed.
        clickCount++;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
