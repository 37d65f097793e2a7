/*
 * Shows one grammar category named by the "cat_name" extra: a definition in English and Urdu, plus
 * lists of example words and sentences. Each comes from DBHelper.getCategoryDetails with a
 * different section label. Row taps and the speak icon both go to speakText, which creates the
 * engine on first use and speaks once it has started, at rate 0.7. initData sets up the banner,
 * the interstitial helper and the speak icon's listener, and the interstitial callbacks here only
 * clear adShown.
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

public class EnglishGrammerDetail extends BaseActivity implements View.OnClickListener, ConversationListener, InterstitialAdListener {

    @BindView(R.id.tv_definition)
    TextView tvDefinition;

    @BindView(R.id.tv_definition_urdu)
    TextView tvDefinitionUrdu;

    @BindView(R.id.rv_words)
    RecyclerView rvWords;

    @BindView(R.id.rv_sentences)
    RecyclerView rvSentences;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    DBHelper dbHelper;
    private long clickCount = 1;

    @BindView(R.id.iv_speak)
    ImageView ivSpeak;

    private WordsAdapter adapter;
    TextToSpeech tts;
    String categoryName = "";
    /**
     * Only definition and definitionUrdu are filled, by loadDefinition; the speak icon reads
     * definition aloud.
     */
    String definition = "", translation = "", extraText = "", word = "", sentence = "", definitionUrdu = "", usage = "", notes = "", example = "";
    /**
     * Reassigned by each load method, so after initViews it holds the example sentences.
     */
    List items = new ArrayList<>();

    Intent intent;
    AdView adView;
    LinearLayout adContainer;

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


    @Override
    protected int getLayoutId() {
        return R.layout.activity_english_grammer_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // appContext must be set before DBHelper is created and before the load methods build
        // their adapters.
        appContext = EnglishGrammerDetail.this;
        dbHelper = new DBHelper(appContext);

        intent = getIntent();
        categoryName = intent.getStringExtra("cat_name");

        // loadDefinition reads the first row of the "Function or Job" section, so that section
        // needs at least one row for this category or get(0) throws.
        loadDefinition();
        loadExampleWords();
        loadExampleSentences();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle(null);
            mToolbar.setTitle(categoryName);
            mToolbar.setNavigationIcon(R.drawable.ic_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        // Looked up before loadBannerAd, which reads the container's width and adds the banner to
        // it.
        adContainer = findViewById(R.id.ad_container);

        if (Constants.showBannerAds)
            loadBannerAd();

        ads = new GoogleAds(appContext);
        ads.initialize(getString(R.string.ad_admob_interstitial));
        ads.setAdListener(this);

        // Clicks on the speak icon go to onClick below.
        ivSpeak.setOnClickListener(this);
    }

    public void stopSpeaking() {
        try {
            if (tts != null) {
                if (tts.isSpeaking()) {
                    tts.stop();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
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

    private boolean adShown = false;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ivSpeak:
                // Speaks the English definition loaded in initViews.
                speakText(definition);
                break;
        }
    }

    private boolean adLoaded;

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdDismissed() {
        if (adShown) {
            adShown = false;
        }
    }

    @Override
    public void onAdDisplayed() {
        if (adShown) {
            adShown = false;
        }
    }

    private void initTts(String text) {
        // Same asynchronous start as the conversation screen, at the slower rate 0.7 and without
        // choosing a voice. On failure tts is nulled so the next tap retries, and a toast is
        // shown.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    tts.setSpeechRate(0.7f);
                    speakText(text);
                } else {
                    if (tts != null) tts.shutdown();
                    tts = null;
                    Constants.showToast(appContext, getString(R.string.locale_not_supported));
                }
            }
        });
    }

    private void speakText(String text) {
        if (tts == null) {
            initTts(text);
        } else {
            speakUtterance(text);
        }
    }


    private void speakUtterance(String utterance) {
        if (tts != null) {
            // One id for every utterance; QUEUE_FLUSH replaces anything still playing.
            String utteranceId = hashCode() + "";
            tts.speak(utterance, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
        }
    }

    @Override
    public void onTenseDetailSelected(int pos, TensesDetailModel tenseDetailModel) {

        // Speaks the row's full English text as stored, with the engine's current voice.
        speakText(tenseDetailModel.getEnglish());
    }

    @Override
    public void onBackPressed() {
        // Speech is stopped before finishing; the engine itself is released in onDestroy.
        stopSpeaking();
        finish();
    }

    private void loadDefinition() {

        // Only the first row of this section is used, for the English and Urdu definition.
        items = dbHelper.getCategoryDetails(categoryName, "Function or Job");
        definition = ((TensesDetailModel) items.get(0)).getEnglish();
        definitionUrdu = ((TensesDetailModel) items.get(0)).getUrdu();
        tvDefinition.setText(definition);
        tvDefinitionUrdu.setText(definitionUrdu);
    }

    private void loadExampleWords() {
        // Example words go to rvWords, and loadExampleSentences repeats the same steps for
        // rvSentences with its own section label.
        items = dbHelper.getCategoryDetails(categoryName, "Example Words");

        // The adapter field is reused, so after loadExampleSentences it holds the sentence
        // adapter.
        adapter = new WordsAdapter(appContext, items, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        rvWords.setLayoutManager(layoutManager);
        rvWords.setItemAnimator(new DefaultItemAnimator());
        rvWords.setAdapter(adapter);
    }

    private void loadExampleSentences() {
        items = dbHelper.getCategoryDetails(categoryName, "Example Sentences");

        // Each list gets its own layout manager, since a RecyclerView's layout manager cannot be
        // shared with another.
        adapter = new WordsAdapter(appContext, items, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        rvSentences.setLayoutManager(layoutManager);
        rvSentences.setItemAnimator(new DefaultItemAnimator());
        rvSentences.setAdapter(adapter);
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
