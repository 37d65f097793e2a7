/*
 * Shows the vocabulary entries of one subcategory, named by the "subcat" intent extra, and reads
 * an entry aloud when its row is tapped. initViews loads the rows from the database into items,
 * and initData hands that same list to the adapter, so initViews has to run first. initData also
 * sets up the toolbar, the interstitial ad helper and, when Constants.showBannerAds is on, an
 * adaptive banner sized from adContainer. Speech uses one TextToSpeech engine that is built on the
 * first tap and shut down in onDestroy.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.Display;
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
import com.valrivio.adapter.VocabularyAdapter;
import com.valrivio.helper.DBHelper;
import com.valrivio.helper.GoogleAds;
import com.valrivio.listener.ConversationListener;
import com.valrivio.listener.InterstitialAdListener;
import com.valrivio.model.TensesDetailModel;
import com.valrivio.sharedPreference.SharedPref;

import java.util.ArrayList;
import java.util.List;

public class EnglishVocabularyActivity extends BaseActivity implements ConversationListener, View.OnClickListener, InterstitialAdListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rvVocabulary)
    RecyclerView rvVocabulary;

    private VocabularyAdapter vocabularyAdapter;
    private long lastId = 1;
    long madCount;
    List<TensesDetailModel> items = new ArrayList<>();
    String subCategory = "";
    TextToSpeech textToSpeech;
    DBHelper dbHelper;
    Intent intent;
    /**
     * Flag that both interstitial callbacks clear.
     */
    private boolean speakRequested = false;
    private boolean isAdLoaded = false;
    LinearLayout adContainer;
    AdView adView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_english_vocabulary;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // appContext is an inherited field, and the helpers built below are created from it.
        appContext = this;
        dbHelper = new DBHelper(appContext);
        intent = getIntent();
        // Null when the launching intent has no "subcat" extra; the same value keys the query and
        // becomes the toolbar title.
        subCategory = intent.getStringExtra("subcat");
        // Replaces the empty list made at declaration; initData passes this list to the adapter.
        items = dbHelper.getCategoryDetails("vocabulary1", subCategory);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // Blanks the action bar title so only the subcategory set on the toolbar shows.
            getSupportActionBar().setTitle(null);
            mToolbar.setTitle(subCategory);
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Goes through onBackPressed so speech stops as well as the screen closing.
                    onBackPressed();
                }
            });
        }

        // Read from the "madcount" key, with 2 when nothing has been saved.
        madCount = SharedPref.getInstance(this).getLong("madcount", 2);
        ads = new GoogleAds(appContext);
        ads.initialize(getString(R.string.interstitial_ad));
        // Registers this activity so that onAdDisplayed and onAdDismissed are called back.
        ads.setAdListener(this);

        // Must be looked up before loadAdBanner, which reads its width and adds the banner to it.
        adContainer = findViewById(R.id.adContainer);

        if (Constants.showBannerAds) {
            loadAdBanner();
        }

        // Passing this as the listener routes row taps to onTenseDetailSelected.
        vocabularyAdapter = new VocabularyAdapter(appContext, items, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        rvVocabulary.setLayoutManager(layoutManager);
        rvVocabulary.setItemAnimator(new DefaultItemAnimator());
        rvVocabulary.setAdapter(vocabularyAdapter);
    }


    /**
     * Converts an available width in pixels to density-independent pixels and asks for an anchored
     * adaptive banner of that width. Example: 1080 px at density 2.75 gives 392.7, cast down to
     * 392 dp.
     */
    private AdSize computeAdSize() {

        Display display;
        DisplayMetrics outMetrics;
        WindowMetrics windowMetrics;

        Rect rect = null;


        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            windowMetrics = getWindowManager().getCurrentWindowMetrics();
            rect = windowMetrics.getBounds();
            // Set only so the variable is definitely assigned; on API 30 and up, the branch below
            // that reads it is not taken.
            outMetrics = null;
        } else {
            outMetrics = new DisplayMetrics();
            display = getWindowManager().getDefaultDisplay();
            display.getMetrics(outMetrics);
        }

        // Uses the window width while the container is not laid out yet, and the display width before API 30
        float widthPixels;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            if (adContainer.getWidth() == 0) {
                widthPixels = rect.width();
            } else {
                widthPixels = adContainer.getWidth();
            }
        } else {
            widthPixels = outMetrics.widthPixels;
        }


        int adWidth = (int) (widthPixels / getResources().getDisplayMetrics().density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadAdBanner() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_home_footer));
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        Bundle extras = new Bundle();
        // Network extra that asks AdMob for a collapsible banner anchored at the bottom.
        extras.putString("collapsible", "bottom");

        AdRequest adRequest =
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
        // The banner is placed in the container before its request starts.
        adContainer.addView(adView);
        adView.loadAd(adRequest);
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdDismissed() {
        if (speakRequested) {
            speakRequested = false;
        }
    }

    /**
     * Stops the engine only when it exists and is speaking. Any exception is printed rather than
     * thrown, so a back press is not interrupted by speech cleanup.
     */
    public void stopSpeech() {
        try {
            if (textToSpeech != null && textToSpeech.isSpeaking()) {
                textToSpeech.stop();
            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAdDisplayed() {
        if (speakRequested) {
            speakRequested = false;
        }
    }

    @Override
    public void onTenseDetailSelected(int position, TensesDetailModel item) {
        // Speaks the tapped entry's text; the position argument is not used.
        speakText(item.getText());
    }


    /**
     * The first call finds no engine, so it builds one and speaks once onInit succeeds; later
     * calls speak at once.
     */
    private void speakText(String content) {
        if (textToSpeech == null) {
            createTtsAndSpeak(content);
        } else {
            speakNow(content);
        }
    }

    private void createTtsAndSpeak(String content) {
        // The engine is built on the application context and is ready only after onInit runs
        // asynchronously. On success the rate becomes 0.8 (1.0 is normal), and speakText is called
        // again, which now finds the engine and goes to speakNow. On failure the engine is shut
        // down, the field is nulled so the next tap builds a new one, and a toast reports the
        // problem.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setSpeechRate(0.8f);
                    speakText(content);
                } else {
                    if (textToSpeech != null) textToSpeech.shutdown();
                    textToSpeech = null;
                    Constants.showToast(appContext, getString(R.string.error_tts_not_available));
                }
            }
        });
    }

    private void speakNow(String content) {
        if (textToSpeech != null) {
            // Every utterance from this activity shares one id, built from its hash code.
            String utteranceId = this.hashCode() + "";
            // QUEUE_FLUSH drops anything still playing or queued, so a new tap cuts off the
            // previous word.
            textToSpeech.speak(content, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onBackPressed() {
        // finish only schedules the close, so speech is still stopped within this same call.
        finish();
        stopSpeech();
    }

    /** Releases the speech engine with the screen. */
    @Override
    protected void onDestroy() {
        if (textToSpeech != null) textToSpeech.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
