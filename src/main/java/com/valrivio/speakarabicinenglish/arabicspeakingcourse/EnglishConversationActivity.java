/*
 * Shows the lines of one conversation sub-category, named by the "subcat" extra and read through
 * DBHelper, as a list whose rows are read aloud by text-to-speech when tapped. initViews loads the
 * rows and initData builds the adapter from them, so initViews has to run first or the list stays
 * empty. A tap comes back through onTenseDetailSelected. The first tap creates the engine, and
 * speech starts only once its init callback reports success. Later taps pick a voice by the row's
 * gender and replace any speech in progress. initData also sets up an adaptive banner and an
 * interstitial helper whose callbacks arrive here.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.valrivio.adapter.WordsAdapter;
import com.valrivio.helper.DBHelper;
import com.valrivio.helper.GoogleAds;
import com.valrivio.listener.ConversationListener;
import com.valrivio.listener.InterstitialAdListener;
import com.valrivio.model.TensesDetailModel;
import com.valrivio.sharedPreference.SharedPref;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Receives row taps as a ConversationListener, because the WordsAdapter is given this activity as
 * its listener.
 */
public class EnglishConversationActivity extends BaseActivity implements ConversationListener, View.OnClickListener, InterstitialAdListener {

    @BindView(R.id.rv_conversations)
    RecyclerView rvConversations;

    private long clickCount = 1;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    DBHelper dbHelper;
    private WordsAdapter adapter;
    /**
     * Raw list filled by DBHelper in initViews and handed unchanged to the adapter.
     */
    List conversations = new ArrayList<>();
    String subCategory = "";
    /**
     * Gender of the last tapped row, kept in a field so the asynchronous engine callback in
     * initTts can read it once the engine is ready.
     */
    String gender = "";

    TextToSpeech tts;
    Intent intent;
    long adFrequency;
    AdView adView;
    LinearLayout adContainer;
    /**
     * Cached once found, so each gender's voice list is searched only until a match is stored.
     */
    Voice maleVoice, femaleVoice;
    /**
     * Starts empty; setVoiceForGender fills it from the engine on the first lookup that finds it
     * empty.
     */
    Set voices = new HashSet();

    /**
     * Works out the banner width in dp for an adaptive banner size. For example, a 1080 px wide
     * container at density 2.75 gives 1080 / 2.75 = 392.7, which truncates to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Rect bounds = null;
        DisplayMetrics outMetrics = null;
        // API 30 and above read the current window bounds; older versions fill DisplayMetrics from
        // the default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            bounds = windowMetrics.getBounds();
        } else {
            outMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        }

        // The container reports 0 until it has been laid out, which is the case when loadBannerAd
        // runs from initData.
        float adWidthPixels = adContainer.getWidth();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // If the ad hasn't been laid out, default to the full window width.
            if (adWidthPixels == 0) {
                adWidthPixels = bounds.width();
            }
        } else {
            // Below API 30 the container width is dropped and the full display width is always
            // used.
            adWidthPixels = outMetrics.widthPixels;
        }

        float density = getResources().getDisplayMetrics().density;

        int adWidth = (int) (adWidthPixels / density);
        // Lets the ads SDK choose the banner height for this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // appContext must be set before DBHelper and the adapter are created, since both receive
        // it.
        appContext = EnglishConversationActivity.this;
        dbHelper = new DBHelper(appContext);

        intent = getIntent();
        // The same value is both the query key and the toolbar title.
        subCategory = intent.getStringExtra("subcat");
        conversations = dbHelper.getSubCategoryWords("Conversations", subCategory);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // The action bar title is cleared so only the toolbar's own title, the sub-category,
            // is shown.
            getSupportActionBar().setTitle(null);
            mToolbar.setTitle(subCategory);
            mToolbar.setNavigationIcon(R.drawable.ic_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        // Stored interstitial frequency, 2 when no preference has been saved.
        adFrequency = SharedPref.getInstance(this).getLong("madcount", 2);

        // ads is held by the base class; this activity registers itself to receive the
        // interstitial callbacks.
        ads = new GoogleAds(appContext);
        ads.initialize(getString(R.string.ad_admob_interstitial));
        ads.setAdListener(this);
        adContainer = findViewById(R.id.ad_container);

        if (Constants.showBannerAds)
            loadBannerAd();

        // Passing this as listener routes row taps to onTenseDetailSelected.
        adapter = new WordsAdapter(appContext, conversations, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        rvConversations.setLayoutManager(layoutManager);
        rvConversations.setItemAnimator(new DefaultItemAnimator());
        rvConversations.setAdapter(adapter);
    }

    /**
     * Stops only speech in progress; any exception from the engine is printed and swallowed so
     * leaving the screen cannot fail here.
     */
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
        // Asks the AdMob adapter for a collapsible banner that collapses towards the bottom edge.
        extras.putString("collapsible", "bottom");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(
                AdMobAdapter.class, extras).build();

        // The view is added to the container before the request starts, so the ad fills it when
        // loaded.
        adContainer.addView(adView);
        adView.loadAd(adRequest);
    }

    private boolean adPending = false;

    @Override
    public void onClick(View view) {
        // Has no cases, so clicks routed here do nothing.
        switch (view.getId()) {
        }
    }

    private boolean adLoaded;

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdDismissed() {
        if (adPending) {
            adPending = false;
        }
    }

    @Override
    public void onAdDisplayed() {
        if (adPending) {
            adPending = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing does not release the engine; that happens in onDestroy.
        finish();
        stopSpeaking();
    }

    private void initTts(String text) {
        // The engine starts asynchronously. On success onInit sets a slower rate of 0.8 and calls
        // speakText, which now finds tts set and speaks with the current gender. On failure the
        // engine is shut down and nulled so the next tap tries again, and a toast is shown.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    tts.setSpeechRate(0.8f);
                    speakText(text, gender);
                } else {
                    if (tts != null) tts.shutdown();
                    tts = null;
                    Constants.showToast(appContext, getString(R.string.locale_not_supported));
                }
            }
        });
    }

    // Picks the cached or installed voice for the speaker's gender ("M" or "F")
    private void setVoiceForGender(String gender) {
        // API 22 and above pick an installed voice by exact name; older versions can only switch
        // the locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (gender.equals("M")) {
                if (maleVoice != null) {
                    tts.setVoice(maleVoice);
                } else {
                    if (voices.size() == 0) {
                        voices = tts.getVoices();
                    }
                    for (Object object : voices) {
                        Voice voice = (Voice) object;
                        // If no installed voice has this name, the engine keeps its current voice
                        // and maleVoice stays null, so the next male tap searches again.
                        if (voice.getName().equals("en-us-x-sfg#male_1-local")) {
                            Log.e("Voice available: ", "" + voice.getName());
                            maleVoice = voice;
                            tts.setVoice(maleVoice);
                            // Stop the loop
                            break;
                        }
                    }
                }
            } else if (!gender.equals("F") || (femaleVoice != null)) {
                tts.setVoice(femaleVoice);
            } else {
                if (voices.size() == 0) {
                    voices = tts.getVoices();
                }
                for (Object object : voices) {
                    Voice voice = (Voice) object;
                    if (voice.getName().equals("en-gb-x-fis#female_1-local")) {
                        Log.e("Voice available: ", "" + voice.getName());
                        femaleVoice = voice;
                        tts.setVoice(femaleVoice);
                        // Stop the loop
                        break;
                    }
                }
            }
        } else {
            // "M" selects British English and "F" American English; any other value leaves the
            // language unchanged.
            if (gender.equals("M")) {
                tts.setLanguage(new Locale("en", "GB"));
            } else if (gender.equals("F")) {
                tts.setLanguage(new Locale("en", "US"));
            }
        }
    }

    private void speakText(String text, String gender) {
        if (tts == null) {
            // The init callback later re-enters speakText with this text, which then takes the
            // other branch.
            initTts(Constants.getValueAfterColon(text));
        } else {
            setVoiceForGender(gender);
            speakUtterance(text);
        }
    }


    private void speakUtterance(String utterance) {
        if (tts != null) {
            // Every utterance from this screen uses the same id, the activity's hash code;
            // QUEUE_FLUSH drops anything still playing or queued.
            String utteranceId = hashCode() + "";
            tts.speak(utterance, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
        }
    }

    @Override
    public void onTenseDetailSelected(int pos, TensesDetailModel tenseDetailModel) {

        // Stored before speaking because, when the engine is still starting, the voice is chosen
        // later in the init callback.
        gender = tenseDetailModel.getGender();
        String text = Constants.getValueAfterColon(tenseDetailModel.getEnglish());
        if (tts != null) {
            speakText(text, gender);
        } else {
            initTts(text);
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
