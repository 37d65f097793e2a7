/*
 * Lists the phrases saved as favourites, filters them as the search text changes, and speaks a
 * tapped phrase in English or Arabic. initViews reads the favourites from the arabic_more.db
 * database and shows the no-favourites text instead of the list when there are none; initData then
 * adds the toolbar, ads and adapter. Each phrase goes through speakWithLocale, which builds a new
 * TextToSpeech engine. Once that engine is ready, speakInLocale either speaks or, when the
 * language is unavailable and the network is up, streams audio from a URL built on a template.
 * showEnglish and currentModel keep the last selection for the interstitial callbacks. The engine
 * is shut down on pause and destroy, and the media player is released on destroy.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.valrivio.adapter.PhrasesAdapterFavourite;
import com.valrivio.helper.DBHelper;
import com.valrivio.helper.FileIOUtils;
import com.valrivio.helper.GoogleAds;
import com.valrivio.listener.InterstitialAdListener;
import com.valrivio.listener.SpanishPhrasesListener;
import com.valrivio.model.SpanishDataModel;
import com.valrivio.sharedPreference.SharedPref;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FavouritesActivity extends BaseActivity implements InterstitialAdListener, SearchView.OnQueryTextListener, SpanishPhrasesListener, View.OnClickListener {
    @BindView(R.id.rvSearchResult)
    public RecyclerView rvSearchResult;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private PhrasesAdapterFavourite favouritesAdapter;
    private long lastId = 1;
    long madCount;
    List<SpanishDataModel> favourites = new ArrayList<>();
    String recordId = "";
    DBHelper dbHelper;
    Intent intent;
    @BindView(R.id.tvNoFav)
    TextView tvNoFav;
    String screenTitle = "Title";

    /**
     * Picks the spoken language for the current phrase: true means US English, false means Saudi
     * Arabic.
     */
    boolean showEnglish = false;
    LinearLayout adContainer;
    MediaPlayer mediaPlayer;
    /**
     * Last tapped phrase; the ad callbacks read it only while speakPending is set.
     */
    SpanishDataModel currentModel;
    private boolean isLoading = false;
    AdView adView;

    TextToSpeech textToSpeech;
    /**
     * Checked by both interstitial callbacks; when set, they speak currentModel and then clear it.
     */
    private boolean speakPending = false;
    /** Counts the engines made, so only the newest engine's onInit acts. */
    private int ttsEngineCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorites;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        appContext = this;
        // Opens the named database file at version 1.
        dbHelper = new DBHelper(appContext, "arabic_more.db", 1);
        intent = getIntent();
        recordId = intent.getStringExtra("_id");
        favourites = dbHelper.getFavoritePhrases();
        // The empty state is chosen once here; filtering later does not toggle it.
        if (favourites.size() == 0) {
            rvSearchResult.setVisibility(View.GONE);
            tvNoFav.setVisibility(View.VISIBLE);
        } else {
            rvSearchResult.setVisibility(View.VISIBLE);
            tvNoFav.setVisibility(View.GONE);
        }
        screenTitle = "Favorites";

        // Builds an engine at start-up with empty text in US English. The first selection shuts
        // this engine down and replaces it.
        speakWithLocale("", new Locale("en", "US"));
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit to the SearchView's default handling; filtering happens in
        // onQueryTextChange.
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle(null);
            mToolbar.setTitle(screenTitle);
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }

        ads = new GoogleAds(appContext);
        ads.initialize(getString(R.string.interstitial_ad));
        ads.setAdListener(this);
        // Read from the "madcount" key, with 2 when nothing has been saved.
        madCount = SharedPref.getInstance(this).getLong("madcount", 2);


        // Must be looked up before loadAdBanner, which reads its width and adds the banner to it.
        adContainer = findViewById(R.id.adContainer);

        if (Constants.showBannerAds) {
            loadAdBanner();
        }


        // Passing this as the listener routes phrase taps to onPhraseSelected.
        favouritesAdapter = new PhrasesAdapterFavourite(appContext, favourites, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        rvSearchResult.setLayoutManager(layoutManager);
        rvSearchResult.setItemAnimator(new DefaultItemAnimator());
        rvSearchResult.setAdapter(favouritesAdapter);
        ((SearchView) findViewById(R.id.msearch)).setOnQueryTextListener(this);

    }


    /**
     * Turns a pixel width into dp by dividing by the screen density, then requests an anchored
     * adaptive banner. Example: a 1440 px container at density 3.5 gives 411.4, truncated to 411
     * dp.
     */
    private AdSize computeAdSize() {

        Display display;
        DisplayMetrics outMetrics;
        WindowMetrics windowMetrics;

        Rect rect = null;


        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            windowMetrics = getWindowManager().getCurrentWindowMetrics();
            rect = windowMetrics.getBounds();
            // Set only so the variable is definitely assigned; the branch that reads it runs only
            // below API 30.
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
        adContainer.addView(adView);

        adView.loadAd(adRequest);
    }


    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdDismissed() {
        // Speaks the pending phrase once the interstitial closes, in the language stored by the
        // last selection.
        if (speakPending) {
            speakPending = false;

            if (textToSpeech != null && textToSpeech.isSpeaking()) {
                textToSpeech.stop();
            }
            String content;
            Locale locale;
            if (showEnglish) {
                content = currentModel.getEnglish();
                locale = new Locale("en", "US");

            } else {
                content = currentModel.getArabic();
                locale = new Locale("ar", "SA");
            }

            speakWithLocale(content, locale);
        }
        // Asks the helper for a new interstitial after every dismissal, whether or not a phrase
        // was pending.
        ads.loadInterstitial(false);

    }

    @Override
    public void onAdDisplayed() {
        // Same replay as onAdDismissed, with the flag cleared after speaking instead of before.
        if (speakPending) {
            if (textToSpeech != null && textToSpeech.isSpeaking()) {
                textToSpeech.stop();
            }
            String content;
            Locale locale;
            if (showEnglish) {
                content = currentModel.getEnglish();
                locale = new Locale("en", "US");

            } else {
                content = currentModel.getArabic();
                locale = new Locale("ar", "SA");
            }

            speakWithLocale(content, locale);
            speakPending = false;
        }
        ads.loadInterstitial(false);
    }

    @Override
    public boolean onQueryTextChange(String s) {

        // Filters on every keystroke; returning true marks the change as handled.
        favouritesAdapter.filter(s);
        return true;
    }

    @Override
    public void onPhraseSelected(int position, SpanishDataModel item, boolean showEnglish) {

        // Both values are stored so that the ad callbacks can speak the same phrase again.
        this.showEnglish = showEnglish;
        this.currentModel = item;
        if (textToSpeech != null && textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        }
        String content;
        Locale locale;
        // English text goes with the en-US locale, and Arabic text goes with ar-SA.
        if (this.showEnglish) {
            content = currentModel.getEnglish();
            locale = new Locale("en", "US");

        } else {
            content = currentModel.getArabic();
            locale = new Locale("ar", "SA");
        }

        speakWithLocale(content, locale);

    }


    /**
     * Streams a phrase from a remote URL when the speech engine lacks the language. The template
     * is loaded once through FileIOUtils.getOProvider and cached in Constants while it is empty.
     */
    private void playRemoteAudio(String content, String lang) {
        try {
            if (Constants.playbackUrlTemplate.equals("")) {
                Constants.playbackUrlTemplate = FileIOUtils.getOProvider(appContext);
            }
            // The template holds ** for the language and ## for the encoded text
            String baseUrl = Constants.playbackUrlTemplate;
            // UTF-8 URL encoding turns spaces into '+' and non-ASCII letters into percent escapes,
            // so "good morning" becomes "good+morning".
            String encodedText = URLEncoder.encode(content, "UTF-8");
            String url = baseUrl.replace("**", lang).replace("##", encodedText);

            // The previous player is released before it is replaced.
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url);
            // Preparation runs in the background, and playback begins in onPrepared.
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });


            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    Constants.showToast(appContext, getString(R.string.error_audio_playback));
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // onCompletion.
                    return true;
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                }
            });


        } catch (IOException e) {
            e.printStackTrace();
            Constants.showToast(appContext, getString(R.string.error_audio_playback));
        } catch (Exception e) {
            e.printStackTrace();
            Constants.showToast(appContext, getString(R.string.error_audio_playback));
        }

    }

    /**
     * Always builds a fresh engine and shuts down the one it replaces. Rate and language can be
     * applied only after the newest engine's onInit reports success.
     */
    private void speakWithLocale(String content, Locale locale) {
        if (textToSpeech != null) textToSpeech.shutdown();
        // Example: after two quick calls the counter is 2, so the first engine's callback sees
        // number 1 and returns without touching the field, which now holds the second engine.
        final int engineNumber = ++ttsEngineCount;
        // Built on the application context; the listener runs later, once the engine has finished
        // starting.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (engineNumber != ttsEngineCount) return;
                if (status == TextToSpeech.SUCCESS) {
                    // 0.8 is slower than the normal rate of 1.0.
                    textToSpeech.setSpeechRate(0.8f);
                    textToSpeech.setLanguage(locale);

                    // Stops any streamed audio so it does not overlap the speech.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }

                    // Passes the bare language code, for example "ar" for ar-SA, which fills the
                    // template's language slot if streaming is needed.
                    speakInLocale(content, locale, locale.getLanguage());

                } else {
                    // On failure the engine is dropped so that the next phrase builds a fresh one.
                    if (textToSpeech != null) textToSpeech.shutdown();
                    textToSpeech = null;
                    Constants.showToast(appContext, getString(R.string.error_tts_not_available));
                }
            }
        });
    }

    // Falls back to online audio when the language is not available for text to speech
    private void speakInLocale(String content, Locale locale, String lang) {
        // A null engine, left after a failed init, is rebuilt through speakWithLocale.
        if (textToSpeech == null) {
            speakWithLocale(content, locale);
        } else {
            // The language is set again here because its return code decides the path.
            // LANG_MISSING_DATA and LANG_NOT_SUPPORTED lead to streaming, and any other result
            // speaks.
            int result = textToSpeech.setLanguage(locale);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                if (Constants.isNetworkAvailable(appContext)) {
                    playRemoteAudio(content, lang);
                } else {
                    // With no network there is no fallback, so only a toast is shown.
                    Constants.showToast(appContext, getString(R.string.requires_internet));
                }
            } else {
                speakNow(content);
            }
        }
    }


    private void speakNow(String content) {
        if (textToSpeech != null) {
            // Every utterance from this activity shares one id, built from its hash code.
            String utteranceId = this.hashCode() + "";
            // QUEUE_FLUSH drops anything still playing or queued, so a new phrase interrupts the
            // old one.
            textToSpeech.speak(content, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
        }

    }

    @Override
    public void onClick(View view) {
    }


    @Override
    protected void onDestroy() {
        // Releases both audio resources; exceptions are printed so that super.onDestroy still
        // runs.
        try {
            if (textToSpeech != null) {
                textToSpeech.shutdown();
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The field keeps the shut-down engine, and the next phrase replaces it because
        // speakWithLocale always builds a new one.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }
}
