/*
 * Lists the lessons of one category, read from a JSON asset named by the launching Intent, and
 * opens a follow-up screen when a lesson is tapped. initViews reads the asset into the lessons
 * list, and initData hands that list to a TensesCategoryAdapter on the RecyclerView, with this
 * activity as the selection listener. onCategorySelected counts taps: on every adCountLimit-th tap
 * it stores the choice, sets pendingNavigation and shows an interstitial, and the ad callbacks
 * then call openCategoryActivity once. Every other tap navigates at once. The target screen is
 * chosen from the lesson title.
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

public class EnglishLessonsDetail extends BaseActivity implements VocabCategorySelectedListener, InterstitialAdListener {

    @BindView(R.id.rvLessonDetails)
    public RecyclerView rvLessonDetails;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    long adCountLimit;
    LinearLayout adContainer;
    AdView adView;
    VocabularyCategoryModel selectedCategory;
    private TensesCategoryAdapter lessonAdapter;
    private long clickCount = 1; // counts selections; every adCountLimit-th one shows an interstitial
    /**
     * Raw list shared with lessonAdapter, so the entries added by loadLessonsFromJson are the rows
     * the RecyclerView shows.
     */
    List lessons = new ArrayList();
    String lessonTitle = "";
    /**
     * Holds 1 for conversations, 2 for phrases and 3 for anything else, derived from lessonTitle
     * in onCategorySelected.
     */
    int selectedType = 0;
    int selectedPosition = 0;
    /**
     * Set when a tap waits behind an interstitial. Whichever ad callback runs first navigates and
     * clears the flag, so the screen opens only once.
     */
    private boolean pendingNavigation = false;
    private boolean adDismissed = false;

    /**
     * Uses the same sizing as the lesson menu: the container width, or the window bounds on API 30
     * and up while the container is still 0 wide, or the display width below API 30. That width is
     * divided by density, so 1440 px at density 3.5 gives 411 dp.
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
     * adContainer must be assigned before this runs, as initData does just above the call.
     */
    private void setupAdView() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        Bundle extras = new Bundle();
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
        return R.layout.lesson_detail;
    }

    @Override
    protected void initViews(Bundle bundle) {

        appContext = EnglishLessonsDetail.this;

        Intent intent = getIntent();
        // Both extras come from EnglishLessonMain's onClick. The title must be present, because
        // onCategorySelected calls contains on lessonTitle.
        String jsonFile = intent.getStringExtra("json_file");
        lessonTitle = intent.getStringExtra("title");

        // Items go into the same list object that initData later gives to the adapter.
        loadLessonsFromJson(jsonFile);
    }

    @Override
    protected void initData(Bundle bundle) {


        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle(null);
            mToolbar.setTitle(lessonTitle);
            mToolbar.setNavigationIcon(R.drawable.ic_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    onBackPressed();
                }
            });
        }

        ads = new GoogleAds(appContext);
        ads.initialize(getString(R.string.interstitial_ad_unit_id));
        ads.setAdListener(this);
        adContainer = findViewById(R.id.adView);

        if (Constants.showBannerAds) {
            setupAdView();
        }

        // Get AdMob count limit from SharedPreferences
        adCountLimit = SharedPref.getInstance(this).getLong("madcount", 2);
        // adCountLimit is read just above with 2 passed as the fallback, and it must not be 0,
        // because onCategorySelected takes clickCount modulo it. Passing this activity as the
        // listener routes taps back to onCategorySelected.
        lessonAdapter = new TensesCategoryAdapter(appContext, lessons, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        rvLessonDetails.setLayoutManager(layoutManager);
        rvLessonDetails.setItemAnimator(new DefaultItemAnimator());
        rvLessonDetails.setAdapter(lessonAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Each array element must hold string values for english, id, transliteration and urdu, and
     * the last two model arguments are empty strings. A JSONException stops the loop and is only
     * logged. Elements before the bad one stay in lessons, and the rest are dropped.
     */
    private void loadLessonsFromJson(String file) {
        try {

// 1. Read file into a string
            String jsonString = Constants.readAssetFile(appContext, file);

// 2. Parse JSON string into a JSONArray
            JSONArray jArray = new JSONArray(jsonString);


            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jsonObject = jArray.getJSONObject(i);
                String english = jsonObject.getString("english");
                String id = jsonObject.getString("id");
                String transliteration = jsonObject.getString("transliteration");
                String urdu = jsonObject.getString("urdu");
                lessons.add(new VocabularyCategoryModel(english, id, transliteration, urdu, "", ""));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCategorySelected(int position, VocabularyCategoryModel category) {

        selectedCategory = category;
        selectedPosition = position;
        // Every adCountLimit-th selection shows an interstitial before navigating
        if (clickCount % adCountLimit == 0) {
            // "English Conversations" gives type 1, "English Phrases" gives type 2, and "English
            // Vocabulary" gives type 3.
            if (lessonTitle.contains("Conversation")) {
                selectedType = 1;

            } else if (lessonTitle.contains("Phrases")) {
                selectedType = 2;
            } else {
                selectedType = 3;
            }
            pendingNavigation = true;
            // Navigation waits for onAdDismissed or onAdDisplayed, which read the selectedType,
            // selectedPosition and selectedCategory stored above.
            ads.showInterstitial(false);
        } else {
            // Otherwise navigate right away
            if (lessonTitle.contains("Conversation")) {
                selectedType = 1;
                openCategoryActivity(selectedType);

            } else if (lessonTitle.contains("Phrases")) {
                selectedType = 2;
                openCategoryActivity(selectedType);
            } else {
                selectedType = 3;
                openCategoryActivity(selectedType);
            }
        }
        clickCount++;
    }

    /**
     * Maps the type to a target Activity and passes the tapped position and the category's
     * subcategory to it. Types other than 1 and 3 return without starting anything.
     */
    public void openCategoryActivity(int type) {

        Intent intent;
        if (type == 1) {
            intent = new Intent(appContext, EnglishConversationActivity.class);
        } else if (type == 2) {
            return;
        } else if (type == 3) {
            intent = new Intent(appContext, EnglishVocabularyActivity.class);
        } else {
            return;
        }
        intent.putExtra("pos", selectedPosition);
        // selectedCategory must already be set, and onCategorySelected does this before each call
        // it leads to.
        intent.putExtra("subcat", selectedCategory.getSubCategory());
        startActivity(intent);
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdDismissed() {
        if (pendingNavigation) {
            pendingNavigation = false;
            openCategoryActivity(selectedType);
        }
        // Loads the next interstitial after this one closes, whether or not a navigation was
        // pending.
        ads.loadInterstitial(false);
    }

    @Override
    public void onAdDisplayed() {
        if (!adDismissed) {
            ads.loadInterstitial(false);
        }
        // Navigating as soon as the ad is displayed opens the target behind the interstitial.
        // Clearing the flag keeps onAdDismissed from opening it again.
        if (pendingNavigation) {
            openCategoryActivity(selectedType);
            pendingNavigation = false;
        }
    }
}
