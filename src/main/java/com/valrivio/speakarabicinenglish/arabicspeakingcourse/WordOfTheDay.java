/*
 * Shows one dictionary entry per calendar day. During setup it compares today's date with the date
 * kept in shared preferences: when they differ it draws and stores a new random id, otherwise it
 * reuses the stored id, then loads that entry from the database into the English and Urdu text
 * views. The speak icon reads the English text aloud, creating the text-to-speech engine lazily on
 * first use; back navigation stops speech and destroy shuts the engine down. It also builds an
 * adaptive anchored banner sized from the container width, and reloads the interstitial from the
 * ad callbacks.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.annotation.SuppressLint;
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

import butterknife.BindView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valrivio.helper.DBHelper;
import com.valrivio.helper.GoogleAds;
import com.valrivio.listener.InterstitialAdListener;
import com.valrivio.model.TensesDetailModel;
import com.valrivio.sharedPreference.SharedPref;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class WordOfTheDay extends BaseActivity implements View.OnClickListener, InterstitialAdListener {
    DBHelper dbHelper;
    TextToSpeech tts;
    LinearLayout adContainer;
    AdView adView;
    @BindView(R.id.iv_speak)
    ImageView ivSpeak;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvEnglish)
    TextView tvEnglish;
    @BindView(R.id.tvUrdu)
    TextView tvUrdu;
    private long timestamp = 1;
    TensesDetailModel wordModel = null;
    // number generator

    int minNumber = 1;
    int maxNumber = 36793;
    private boolean adPending = false;
    private boolean interstitialShown = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_word_day;
    }

    @SuppressLint("ObsoleteSdkInt")
    private AdSize computeAdSize() {
        // From API 30 on, the size comes from WindowMetrics, and below that from the default
        // display's metrics, so exactly one of windowMetrics and displayMetrics is non-null after
        // this block.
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

        // The container reports a width of 0 until layout has run.
        float adWidthPixels = adContainer.getWidth();

// If the ad hasn't been laid out, default to the full screen width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (adWidthPixels == 0) {
                adWidthPixels = bounds.width();
            }
        } else {
            // Below API 30 the screen width always replaces the measured container width.
            adWidthPixels = displayMetrics.widthPixels;
        }

        // Converts pixels to dp; for example, 1080 px at density 2.75 gives about 392 dp.
        float adWidth = adWidthPixels / getResources().getDisplayMetrics().density;
        // The SDK derives the banner height from this width in dp for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) adWidth);
    }

    /**
     * Returns today's date, such as "2024-03-07"; Locale.US keeps the digits ASCII so stored and
     * fresh values compare equal.
     */
    private String getTodayDay() {
        Calendar todayDate = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return sdf.format(todayDate.getTime());
    }

    private int pickRandomNumber() {
        Random rand = new Random();
        // nextInt(36793) yields 0..36792, and adding minNumber gives the inclusive range 1..36793.
        int randomNum = rand.nextInt((maxNumber - minNumber) + 1) + minNumber;
        // The id is stored together with today's date, so later launches on the same day show the
        // same word.
        SharedPref.getInstance(appContext).putInt("number", randomNum);
        SharedPref.getInstance(appContext).putString("oldtime", getTodayDay());
        return randomNum;
    }


    /**
     * The entry is kept in wordModel because the speak handler reads its English text later;
     * dbHelper must already have been created in initViews.
     */
    private void showWord(String strWord) {
        wordModel = dbHelper.getWordById(strWord);
        tvEnglish.setText(wordModel.getEnglish());
        tvUrdu.setText(wordModel.getUrdu());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The activity serves as the context for the database helper, preferences and ads.
        appContext = this;
        dbHelper = new DBHelper(appContext);
    }

    @Override
    @SuppressLint({"SetTextI18n", "SourceLockedOrientationActivity"})
    protected void initData(Bundle savedInstanceState) {

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // The action bar title is cleared so that only the toolbar's own title shows.
            getSupportActionBar().setTitle(null);
            mToolbar.setTitle("Word Of The Day");
            mToolbar.setNavigationIcon(R.drawable.ic_action_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        ads = new GoogleAds(appContext);
        ads.initialize(getString(R.string.interstitial_full_screen));
        ads.setAdListener(this);
        adContainer = findViewById(R.id.banner_container);
        // The banner is built only when the flag is on; adContainer is looked up first because
        // computeAdSize reads its width.
        if (Constants.showBannerAds) setupBannerAd();

        int random;
        String strTodayDay = getTodayDay();
        String strOldtime = SharedPref.getInstance(appContext).getString("oldtime", "");
        // On first run the stored day is "", which never equals a date, so a new word is
        // picked.
        if (!strTodayDay.equals(strOldtime)) {
            random = pickRandomNumber();
        } else {
            // On the same day the stored id is reused; the default 0, returned only when the key
            // is absent, lies outside the 1..36793 range.
            random = SharedPref.getInstance(appContext).getInt("number", 0);
        }
        // The id is looked up as a string, for example 1234 becomes "1234".
        showWord(String.valueOf(random));
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdDismissed() {
        if (adPending) {

            adPending = false;
        }
        // After an interstitial is dismissed, another one is requested.
        ads.loadInterstitial(false);
    }

    @Override
    public void onAdDisplayed() {
        // While interstitialShown is false, each displayed interstitial also triggers loading the
        // next one.
        if (!interstitialShown) {
            ads.loadInterstitial(false);
        }
        if (adPending) {

            adPending = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Speech is stopped before finishing so audio does not continue after the screen closes.
        stopSpeaking();
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_speak) {
            // Only the speak icon is handled; wordModel has been set by initData.
            speakWord(wordModel.getEnglish());
        }
    }

    public void stopSpeaking() {
        // Exceptions are caught and printed so that stopping speech cannot break back navigation.
        try {
            if (tts != null && tts.isSpeaking()) {
                tts.stop();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    private void speakWord(final String text) {
        // The first tap only starts the engine, and speaking happens in the init callback because
        // the engine cannot speak until then.
        if (tts == null) {
            initTts(text);
        } else speakText(text);
    }

    private void initTts(final String text) {
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // On success the rate is set to 0.7, slower than the normal 1.0, and speakWord
                    // runs again; tts is now non-null, so it goes on to speakText.
                    tts.setSpeechRate(.7f);
                    speakWord(text);
                } else {
                    // On failure the engine is released and nulled, so the next tap tries
                    // initialisation again.
                    if (tts != null) tts.shutdown();
                    tts = null;
                    Constants.showToast(appContext, getString(R.string.tts_error_detail_speaker));

                }
            }
        });
    }

    private void speakText(String text) {
        if (tts != null) {
            // The utterance id is built from the activity's hash code, and QUEUE_FLUSH drops any
            // speech still queued before this text.
            String utteranceId = hashCode() + "";
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
        }
    }

    private void setupBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_home_banner));
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        Bundle extras = new Bundle();
        // This extra asks AdMob for a collapsible banner anchored at the bottom.
        extras.putString("collapsible", "bottom");

        AdRequest adRequest =
                new AdRequest.Builder()

                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();


        // The view is attached to the container before the ad request is sent.
        adContainer.addView(adView);

        adView.loadAd(adRequest);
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
