/*
 * Shows an English word and its Urdu text, both passed as intent extras, and speaks the English
 * word when the speaker icon is tapped. Speech uses the device TextToSpeech engine at 0.7 rate. If
 * the engine lacks the en-US voice, the word is streamed as audio from a URL built from a
 * template, provided the network is available. A bottom banner ad is sized to the screen the same
 * way as on the list screen. The engine and player are released in onDestroy.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valrivio.helper.FileIOUtils;
import com.valrivio.helper.GoogleAds;
import com.valrivio.sharedPreference.SharedPref;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Locale;

public class DictionaryDetail extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_speak)
    ImageView ivSpeak;
    @BindView(R.id.tv_english)
    TextView tvEnglish;
    @BindView(R.id.tv_urdu)
    TextView tvUrdu;
    Intent intent;
    /**
     * Null when the engine failed to initialise; speakWord treats null as not supported.
     */
    TextToSpeech textToSpeech;
    private long clickCount = 1;
    /**
     * Filled from the "english_word" and "urdu_word" extras sent by DictionaryActivity.
     */
    String englishWord = "", urduWord = "";
    /**
     * At most one player exists; playAudio releases the old one before creating the next.
     */
    MediaPlayer mediaPlayer;
    long adCountLimit;
    AdView adView;
    LinearLayout adContainer;

    /**
     * Turns a pixel width into dp for an anchored adaptive banner, e.g. 720 px at density 2.0
     * gives 360 dp.
     */
    private AdSize createAdSize() {
        DisplayMetrics outMetrics = null;
        Rect bounds = null;
        WindowMetrics windowMetrics = null;
        // If API level is lower than 30, use the legacy approach to get screen bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API level 30 and higher allow us to get the bounds via WindowMetrics.
            windowMetrics = getWindowManager().getCurrentWindowMetrics();
        } else {
            outMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        }
        // Calculate pixel widths. If API level 30 or higher, get bounds within WindowMetrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowMetrics.getBounds();
        }
        // Start from the container's width.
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
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dictionary_detail;
    }

    /**
     * The template is fetched once and cached in Constants. "**" becomes the language code and
     * "##" the URL-encoded word. Example: code "en" and "good day" put "en" and "good+day" in
     * those places. Success returns early; any exception reaches the toast at the end.
     */
    private void playAudio(String query, String languageCode) {
        try {
            if (Constants.playbackUrlTemplate.equals("")) {
                Constants.playbackUrlTemplate = FileIOUtils.getOProvider(appContext);
            }

            String playUrl = Constants.playbackUrlTemplate.replace("**", languageCode)
                    .replace("##", URLEncoder.encode(query, "UTF-8"));
            // The previous player is released before it is replaced.
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(playUrl);

            // Preparing asynchronously keeps the network fetch off the main thread; playback
            // begins in onPrepared.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Constants.showToast(appContext, getString(R.string.audio_not_available));
                    // Returning true marks the error as handled, so the completion listener is not
                    // called for it.
                    return true;
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                }
            });
            return;
        } catch (IOException e) {
            e.printStackTrace();

        }
        catch (Exception e) {
            e.printStackTrace();
        }
        Constants.showToast(appContext, getString(R.string.audio_not_available));
    }

    /**
     * The engine is bound to the application context. Its result arrives later in onInit, and
     * until then textToSpeech is non-null but not yet ready.
     */
    private void initTextToSpeech(String query) {
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setSpeechRate(0.7f);
                } else {
                    // On failure the engine is shut down and the field nulled, so later taps show
                    // the not-supported toast instead of calling a dead engine.
                    if (textToSpeech != null) textToSpeech.shutdown();
                    textToSpeech = null;
                    Constants.showToast(appContext
                                    , getString(R.string.not_supported));
                }
            }
        });
    }

    /**
     * Requests a bottom-anchored collapsible banner; adContainer must already be set because
     * createAdSize reads its width.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_bannerad));
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");

        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class,
                extras).build();
        adContainer.addView(adView);
        adView.loadAd(request);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        appContext = this;
        intent = getIntent();
        // Either extra may be null if the launching intent omitted it; the views then show no
        // text.
        englishWord = intent.getStringExtra("english_word");
        urduWord = intent.getStringExtra("urdu_word");
        initTextToSpeech(englishWord);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        if(mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle(null);
            mToolbar.setTitle("Dictionary Detail");
            mToolbar.setNavigationIcon(R.drawable.back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        adCountLimit = SharedPref.getInstance(this).getLong("madcount", 2);
        ads = new GoogleAds(appContext);
        // Assigned before loadBannerAd, which adds the banner to this container.
        adContainer = findViewById(R.id.adContainer);
        if (Constants.showBannerAds) loadBannerAd();

        tvEnglish.setText(englishWord);
        tvUrdu.setText(urduWord);
        ivSpeak.setOnClickListener(this);

    }

    /**
     * Uses the engine when it accepts the locale. LANG_MISSING_DATA or LANG_NOT_SUPPORTED falls
     * back to online audio under languageCode, or to a no-connection toast when offline.
     */
    private void speakWord(Locale locale, String languageCode, String word) {
        if (textToSpeech == null) {
            Constants.showToast(appContext
                    , getString(R.string.not_supported));
            return;
        }
        int result = textToSpeech.setLanguage(locale);
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            // not supported on device
            if (Constants.isNetworkAvailable(appContext)) playAudio(word, languageCode);
            else Constants.showToast(appContext, getString(R.string.no_internet_connection));
        } else {
            speak(word);
        }
    }

    private void speak(String text) {
        if (textToSpeech != null) {
            String hash = "" + hashCode();
            // QUEUE_FLUSH drops any speech still queued, so repeated taps restart the word. The
            // activity's hash code is the utterance id.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, hash);
        }
    }

    @Override
    public void onBackPressed() {
        // Ends this screen directly and returns to the list.
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_speak:
                // Speaks englishWord under the en-US locale, with "en" as the code for the online
                // fallback.
                speakWord(new Locale("en", "US"), "en", englishWord);
                break;

        }
    }

    /** Releases the speech engine and the player with the screen. */
    @Override
    protected void onDestroy() {
        if (textToSpeech != null) textToSpeech.shutdown();
        if (mediaPlayer != null) mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
