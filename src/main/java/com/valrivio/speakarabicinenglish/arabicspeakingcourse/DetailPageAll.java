/*
 * Lists the phrases of one category, loaded from the database by the "_id" extra, with a search
 * box that filters the list as the text changes. Selecting a phrase speaks its English or Arabic
 * text. onPhraseSelected builds a new TextToSpeech engine, and that engine's onInit calls
 * speakOrFallback. speakOrFallback either speaks the text or, when the language is missing or
 * unsupported and a network is up, streams audio from a URL built from
 * Constants.playbackUrlTemplate. The banner is sized to the container width in dp, and GoogleAds
 * reports interstitial events back here.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valrivio.adapter.PhrasesAdapter;
import com.valrivio.helper.DBHelper;
import com.valrivio.helper.FileIOUtils;
import com.valrivio.helper.GoogleAds;
import com.valrivio.listener.InterstitialAdListener;
import com.valrivio.listener.SpanishPhrasesListener;
import com.valrivio.model.SpanishDataModel;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DetailPageAll extends BaseActivity implements
        InterstitialAdListener,
        SearchView.OnQueryTextListener,
        SpanishPhrasesListener,
        View.OnClickListener {

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.rvSearchResult) public RecyclerView rvSearchResult;
    private PhrasesAdapter adapter;

    AdView adView;

    LinearLayout adContainer;

    Intent intent;
    List phrases = new ArrayList();

    DBHelper dbHelper;

    String phraseId = "";
    String title = "Title";

    /**
     * Chooses which text of selectedPhrase is spoken; it is set on each onPhraseSelected call.
     */
    boolean englishMode =false;

    /**
     * The current engine; it is replaced on every speak request, and onPause shuts it down without
     * clearing the field.
     */
    TextToSpeech tts;

    /**
     * Player for remote audio; playRemoteAudio releases the previous player before making a new
     * one, and onDestroy releases the last one.
     */
    MediaPlayer mediaPlayer;

    SpanishDataModel selectedPhrase;

    private boolean speakPending = false;
    private boolean adShown = false;
    /** Counts the engines made, so only the newest engine's onInit acts. */
    private int ttsEngineCount = 0;


    /**
     * Converts a pixel width to dp and then asks for an anchored adaptive banner of that width.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        DisplayMetrics displayMetrics = null;
        WindowMetrics windowMetrics = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = getWindowManager().getCurrentWindowMetrics();
        } else {
            displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }

        Rect bounds = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowMetrics.getBounds();
        }
        float adWidthPixels = adContainer.getWidth();
        // On API 30 and up, the container width is used unless it is 0. When this runs from
        // initData during onCreate, the container has not been measured yet, so this branch takes
        // the window width. Below API 30, the display width always replaces the container width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && adWidthPixels == 0) {

            adWidthPixels = bounds.width();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            adWidthPixels = displayMetrics.widthPixels;
        }

        float density = getResources().getDisplayMetrics().density;
        // Example: 1080 px at density 2.75 gives 392.7, which the cast cuts to 392 dp.
        int adWidth = (int) (adWidthPixels / density);


        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    /**
     * Replaces "**" with the language code and "##" with the URL-encoded phrase, then streams the
     * result. Any failure here shows the playing-error toast.
     */
    private void playRemoteAudio(String phrase, String language){

        try {
            // The template is fetched once and cached in Constants, so later calls reuse it for
            // the rest of the process.
            if(Constants.playbackUrlTemplate.equals("")) {
                Constants.playbackUrlTemplate = FileIOUtils.getOProvider(appContext);
            }

            String playUrl = Constants.playbackUrlTemplate;

            // URLEncoder turns spaces into "+", so "good morning" becomes "good+morning".
            String encodedPhrase = URLEncoder.encode(phrase, "UTF-8");
            playUrl = playUrl.replace("**", language);
            playUrl = playUrl.replace("##", encodedPhrase);


            // The previous player is released before it is replaced.
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            mediaPlayer.setDataSource(playUrl);

            // Preparation runs in the background, and playback starts only in onPrepared, which
            // runs after this method returns.
            mediaPlayer.prepareAsync();


            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    mediaPlayer.start();
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer player, int what, int extra) {
                    Constants.showToast(appContext,getString(R.string.playing_error));
                    // Returning true marks the error as handled, so the completion listener is not
                    // called afterwards.
                    return true;
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer player) {
                }
            });


        }
        catch(IOException ex){
            ex.printStackTrace();
            Constants.showToast(appContext,getString(R.string.playing_error));
        }
        catch(Exception ex){
            ex.printStackTrace();
            Constants.showToast(appContext,getString(R.string.playing_error));
        }

    }

    /**
     * Creates a new engine on every call and shuts down the one it replaces; speaking happens only
     * after the newest engine's onInit reports success.
     */
    private void initTtsAndSpeak(final String phrase, final Locale locale){

        // The replaced engine is shut down before the field is overwritten, because afterwards it
        // could no longer be reached to shut it down.
        if (tts != null) tts.shutdown();
        // Each engine captures its own number. Example: two quick taps create engines 1 and 2; if
        // engine 1 finishes init later, its callback sees 1 != 2 and does nothing.
        final int engineNumber = ++ttsEngineCount;
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {

                // Passing this check also means the tts field still refers to this callback's
                // engine, which the calls below rely on.
                if (engineNumber != ttsEngineCount) return;
                if (status == TextToSpeech.SUCCESS) {

                    // A rate of 0.8 slows speech to 80% of normal speed.
                    tts.setSpeechRate(0.8f);
                    tts.setLanguage(locale);

                    // Remote audio that is still playing is stopped so it does not overlap the new
                    // speech.
                    if(mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }

                    // tts is non-null here, so speakOrFallback checks language support instead of
                    // building another engine.
                    speakOrFallback(phrase, locale, locale.getLanguage());


                } else {
                    // A failed engine is dropped, so the next request starts again from a null
                    // field.
                    if (tts != null) tts.shutdown();
                    tts = null;
                    Constants.showToast(appContext,getString(R.string.tts_initialization_error));

                }
            }
        });
    }

    /**
     * Called only when Constants.showBannerAds is true; the ad view is created in code and sized
     * before its request is built.
     */
    private void setupBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_unit_in_app));

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

// Create an extra parameter that aligns the bottom of the expanded ad to the
// bottom of the bannerView.
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");

        AdRequest adRequest =
                new AdRequest.Builder().addNetworkExtrasBundle(
                        AdMobAdapter.class, extras)
                        .build();

        adContainer.addView(adView);
// Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * With no engine, it starts one whose onInit calls back here. Otherwise setLanguage decides
     * between speaking locally and the remote fallback; with neither available, only a toast is
     * shown. language is the code put into the playback URL.
     */
    private void speakOrFallback(String phrase, Locale locale, String language){

        if(tts == null){
            initTtsAndSpeak(phrase, locale);
        }
        else{
            // setLanguage returns a status code. Missing data or an unsupported language triggers
            // the fallback, while any other result, including a country or variant mismatch,
            // speaks with the engine.
            int speakChk = tts.setLanguage(locale);

            if (speakChk == TextToSpeech.LANG_MISSING_DATA
                    || speakChk == TextToSpeech.LANG_NOT_SUPPORTED) {
                if(Constants.isNetworkAvailable(appContext)){
                    playRemoteAudio(phrase, language);
                }
                else{
                    Constants.showToast(appContext,this.getString(R.string.tts_lang_error));

                }

            } else{



                speakText(phrase);
            }
        }
    }

    /**
     * QUEUE_FLUSH drops any queued utterance in favour of this one; the utterance id is the
     * activity's hash code, so it is the same on every call.
     */
    private void speakText(String phrase){

        if(tts != null) {
            String ttsUtteranceId = hashCode() + "";
            tts.speak(phrase,
                    TextToSpeech.QUEUE_FLUSH,
                    null, ttsUtteranceId);
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.detail_page_all;
    }

    @Override
    protected void initViews(Bundle b){
        // Replaces the application context set by BaseActivity with this activity, so the
        // DBHelper, adapter, ads helper and toasts below all get the activity.
        appContext = this;
        dbHelper = new DBHelper(appContext, "arabic_more.db", 1);




        intent = getIntent();

        phraseId = intent.getStringExtra("_id");

        // The list and the title both come from the DBHelper, keyed by the "_id" extra.
        phrases = dbHelper.getPhrasesByCategory(phraseId);
        title = dbHelper.getCategoryName(phraseId);


        // Starts an engine right away with an empty en-US phrase; each later selection still
        // builds its own engine through initTtsAndSpeak, which shuts this one down.
        initTtsAndSpeak("", new Locale("en", "US"));
    }

    @Override
    protected void initData(Bundle b) {

        if(mToolbar != null)
        {
            this.setSupportActionBar(mToolbar);
            this.getSupportActionBar().setTitle(null);
            // title was filled in initViews, which BaseActivity always runs before initData.
            this.mToolbar.setTitle(title);
            this.mToolbar.setNavigationIcon(R.drawable.back_icon);
            this.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

        }

        // The ads field belongs to BaseActivity, which forwards onPause and onResume to it once it
        // is set here.
        ads = new GoogleAds(appContext);
        ads.initialize(getString(R.string.admob_interstitial_unit_in_app));
        ads.setAdListener(DetailPageAll.this);

        // The container is looked up before setupBannerAd, because that method reads its width and
        // adds the ad view to it.
        adContainer = findViewById(R.id.banner_container);
        if(Constants.showBannerAds){
            setupBannerAd();


        }

        // The adapter shows the phrases loaded in initViews, and filtering later happens inside it
        // through onQueryTextChange.
        adapter = new PhrasesAdapter(appContext, phrases, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(appContext);

        rvSearchResult.setLayoutManager(mLayoutManager);

        rvSearchResult.setItemAnimator(new DefaultItemAnimator());

        rvSearchResult.setAdapter(adapter);
        ((SearchView) findViewById(R.id.msearch)).setOnQueryTextListener(this);

    }

    @Override
    public void onClick(View v)
    {

    }



    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdDismissed() {

        if (speakPending) {
            speakPending = false;
            if (tts != null && tts.isSpeaking()) tts.stop();
            String text;
            Locale locale;
            if (englishMode) {
                text = selectedPhrase.getEnglish();
                locale = new Locale("en", "US");
            } else {
                text = selectedPhrase.getArabic();
                locale = new Locale("ar", "SA");
            }
            initTtsAndSpeak(text, locale);
        }
    }

    @Override
    public void onAdDisplayed() {

        if (speakPending) {
            if (tts != null && tts.isSpeaking()) tts.stop();
            String text;
            Locale locale;
            if (englishMode) {
                text = selectedPhrase.getEnglish();
                locale = new Locale("en", "US");
            } else {
                text = selectedPhrase.getArabic();
                locale = new Locale("ar", "SA");
            }
            initTtsAndSpeak(text, locale);
            speakPending = false;
        }
    }



    /**
     * Returning false leaves submit handling to SearchView, since filtering has already happened
     * as the text changed.
     */
    @Override
    public boolean onQueryTextSubmit(String queryText) {

        return false;
    }



    /**
     * Filters on every keystroke; returning true marks the change as handled.
     */
    @Override
    public boolean onQueryTextChange(String queryText) {
        adapter.filter(queryText);
        return true;
    }

    /**
     * Stops any speech in progress, records the mode and the phrase, then always builds a new
     * engine for the chosen text: English with en-US, otherwise Arabic with ar-SA. The text is
     * spoken only after that engine's onInit.
     */
    @Override
    public void onPhraseSelected(int pos, SpanishDataModel model, boolean englishSelected) {
        englishMode = englishSelected;
        selectedPhrase = model;


        if(tts != null && tts.isSpeaking()) tts.stop();
        String text;
        Locale locale;
        if (englishMode) {
            text = selectedPhrase.getEnglish();
            locale = new Locale("en", "US");
        } else {
            text = selectedPhrase.getArabic();
            locale = new Locale("ar", "SA");
        }
        initTtsAndSpeak(text, locale);


    }

    @Override
    protected void onDestroy() {

        // Each release is guarded and exceptions are only logged, so super.onDestroy always runs.
        try{
            if (tts != null)
                tts.shutdown();
            if(mediaPlayer != null){
                mediaPlayer.release();
            }
        }
        catch(IllegalArgumentException ex){
            ex.printStackTrace();
        }
        catch(Exception ex){
            ex.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // super.onPause pauses the ads helper; the engine is then stopped and shut down but the
        // field is kept, and the next selection still works because onPhraseSelected always
        // creates a new engine.
        super.onPause();

        if (tts != null) {
            tts.stop();
            tts.shutdown();


        }
    }

    @Override
    protected void onResume() {
        // Only BaseActivity's ad resume runs here; no engine is rebuilt until a phrase is
        // selected.
        super.onResume();

    }
}
