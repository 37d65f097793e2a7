/*
 * Shows one tense category: its definition in English and Urdu, plus affirmative, negative and
 * interrogative sentence lists. All of these are queried from DBHelper by the category name
 * received in "cat_name". initViews loads the definition and the lists; initData sets up the
 * toolbar, the interstitial helper, the optional banner and the speaker icon. Tapping the icon or
 * any sentence row goes through speak, which creates the TextToSpeech engine on first use and
 * reuses it afterwards. onBackPressed stops speech and onDestroy shuts the engine down.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valrivio.adapter.WordsAdapter;
import com.valrivio.helper.DBHelper;
import com.valrivio.helper.GoogleAds;
import com.valrivio.listener.ConversationListener;
import com.valrivio.listener.InterstitialAdListener;
import com.valrivio.model.TensesDetailModel;

import java.util.ArrayList;
import java.util.List;

public class EnglishTensesDetails extends BaseActivity implements ConversationListener, View.OnClickListener, InterstitialAdListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.rvAffirmative)
    RecyclerView rvAffirmative;

    @BindView(R.id.rvInterogative)
    RecyclerView rvInterogative;

    @BindView(R.id.rvNegative)
    RecyclerView rvNegative;

    @BindView(R.id.tvDefinition)
    TextView tvDefinition;

    @BindView(R.id.tvDefinitionUrdu)
    TextView tvDefinitionUrdu;

    @BindView(R.id.ivSpeak)
    ImageView ivSpeak;

    /**
     * Null until the first speak call, and reset to null when engine setup fails, so the next call
     * retries.
     */
    TextToSpeech tts;
    String categoryName = "";
    private long clickCount = 1;
    private WordsAdapter adapter;
    /**
     * definition holds the English definition text that the speaker icon reads aloud.
     */
    String definition = "", transliteration = "", definitionExample = "", exampleUrdu = "", exampleEnglish = "", definitionUrdu = "", urduExample = "", sentenceUrdu = "", sentenceRoman = "";
    /**
     * Reassigned by each loader, so after initViews it holds the interrogative rows.
     */
    List<TensesDetailModel> currentWords = new ArrayList<>();
    DBHelper dbHelper;
    private boolean pendingNavigation = false;
    private boolean adDismissed = false;
    Intent intent;

    LinearLayout adContainer;
    AdView adView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tenses_details;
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

        // On API 30 and above the container width is used, or the window width while the container
        // is unmeasured; below API 30 the display width is always used.
        float adWidthPixels = adContainer.getWidth();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (adWidthPixels == 0) {
                adWidthPixels = bounds.width();
            }
        } else {
            adWidthPixels = displayMetrics.widthPixels;
        }

        // Pixels are divided by density to get dp: 720 px at density 2.0 gives 360.
        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Each list gets its own WordsAdapter and layout manager; the adapter field keeps only the
     * last one built.
     */
    private void setupAffirmativeList() {
        currentWords = dbHelper.getCategoryDetails(categoryName, "Affirmative Sentence");
        adapter = new WordsAdapter(appContext, currentWords, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(appContext);
        rvAffirmative.setLayoutManager(layoutManager);
        rvAffirmative.setItemAnimator(new DefaultItemAnimator());
        rvAffirmative.setAdapter(adapter);
    }

    /**
     * Requires at least one "Definition" row for categoryName, because an empty result makes
     * get(0) throw IndexOutOfBoundsException; the first row's English and Urdu text fill the two
     * headers.
     */
    private void loadDefinition() {
        currentWords = dbHelper.getCategoryDetails(categoryName, "Definition");
        definition = currentWords.get(0).getEnglish();
        definitionUrdu = currentWords.get(0).getUrdu();
        tvDefinition.setText(definition);
        tvDefinitionUrdu.setText(definitionUrdu);
    }

    private void setupInterrogativeList() {
        currentWords = dbHelper.getCategoryDetails(categoryName, "Interrogative Sentence");
        adapter = new WordsAdapter(appContext, currentWords, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(appContext);
        rvInterogative.setLayoutManager(layoutManager);
        rvInterogative.setItemAnimator(new DefaultItemAnimator());
        rvInterogative.setAdapter(adapter);
    }

    private void setupNegativeList() {
        currentWords = dbHelper.getCategoryDetails(categoryName, "Negative Sentence");
        adapter = new WordsAdapter(appContext, currentWords, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(appContext);
        rvNegative.setLayoutManager(layoutManager);
        rvNegative.setItemAnimator(new DefaultItemAnimator());
        rvNegative.setAdapter(adapter);
    }

    private void initTextToSpeech(String text) {
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The engine can be used only once onInit reports success, so the pending text is
                // spoken from here, at 0.7 of normal speed.
                if (status == TextToSpeech.SUCCESS) {
                    tts.setSpeechRate(0.7f);
                    speak(text);
                } else {
                    // On failure the engine is released and the field nulled, so a later speak
                    // call starts a fresh setup; the user sees a toast.
                    if (tts != null) tts.shutdown();
                    tts = null;
                    Constants.showToast(appContext, getString(R.string.cannot_play_audio));
                }
            }
        });

    }

    private void loadBannerAds() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.tenses_banner_ad_unit_id));
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adContainer.addView(adView);
        adView.loadAd(adRequest);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        appContext = EnglishTensesDetails.this;
        intent = getIntent();
        // Set by EnglishTensesCategories; every DBHelper query below filters by it.
        categoryName = intent.getStringExtra("cat_name");
        dbHelper = new DBHelper(appContext);
        // The definition loads first, and each list loader then replaces currentWords in turn.
        loadDefinition();
        setupAffirmativeList();
        setupNegativeList();
        setupInterrogativeList();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle(null);
            mToolbar.setTitle(categoryName);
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
            loadBannerAds();
        }
        // The activity handles the icon tap itself in onClick.
        ivSpeak.setOnClickListener(this);
    }

    @Override
    public void onAdLoaded() {
        // Called when an ad is successfully loaded
    }

    @Override
    public void onAdDismissed() {
        if (pendingNavigation) {
            pendingNavigation = false;
        }
        // Requests the next interstitial after the current one closes.
        ads.loadInterstitial(false);
    }

    @Override
    public void onAdDisplayed() {
        if (!adDismissed) {
            ads.loadInterstitial(false);
        }
        if (pendingNavigation) {
            pendingNavigation = false;
        }
    }

    public void stopSpeech() {
        try {
            // Stops only an utterance in progress; engine exceptions are printed and ignored, so
            // leaving the screen goes ahead.
            if (tts != null && tts.isSpeaking()) {
                tts.stop();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTenseDetailSelected(int position, TensesDetailModel object) {
        // Called from WordsAdapter rows in any of the three lists; speaks the tapped sentence's
        // English text.
        speak(object.getEnglish());
    }

    @Override
    public void onBackPressed() {
        // Speech is stopped before finish so it does not keep playing after the screen closes.
        stopSpeech();
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivSpeak) {
            speak(definition);
        }
    }

    private void speak(String text) {
        // The first call builds the engine and leaves speaking to onInit; later calls speak
        // directly.
        if (tts == null) {
            initTextToSpeech(text);
        } else {
            speakText(text);
        }
    }

    private void speakText(String text) {
        if (tts != null) {
            String utteranceId = hashCode() + "";
            // QUEUE_FLUSH drops whatever is playing or queued, so a new tap cuts off the previous
            // sentence; every utterance uses the activity's hash code as its id.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
        }
    }

    /** Releases the speech engine with the screen. */
    @Override
    protected void onDestroy() {
        if (tts != null) tts.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
