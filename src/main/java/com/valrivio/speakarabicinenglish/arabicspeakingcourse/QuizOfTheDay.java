/*
 * Runs a daily vocabulary quiz that asks the meaning of one word from DBHelper and offers its
 * meaning with other meanings as answer buttons. On a new day, initData picks a random word id and
 * three random distractor meanings. It saves the id and date through SharedPref and the meanings
 * in the private "set" preferences, and later that day rebuilds the same quiz from those values.
 * shuffleOptions places the options, onClick records a pick, and submit calls markAnswers to
 * reveal the correct one and lock the buttons. It can also show an adaptive banner ad and speak
 * text through a TextToSpeech engine that is created on first use.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

public class QuizOfTheDay extends BaseActivity implements View.OnClickListener, InterstitialAdListener {
    TextToSpeech textToSpeech;
    @BindView(R.id.tv_qna)
    TextView tvQuestion;
    @BindView(R.id.op1)
    Button btOp1;
    @BindView(R.id.op2)
    Button btOp2;
    @BindView(R.id.op3)
    Button btOp3;
    @BindView(R.id.op4)
    Button btOp4;
    @BindView(R.id.btn_submit)
    Button btSubmit;
    DBHelper dbHelper;

    /**
     * Word loaded by showQuestion; its meaning becomes correctAnswer.
     */
    TensesDetailModel question = null;
    private long seedValue = 1;
    /**
     * Option texts before shuffling; on the new-day path, entry 0 is the correct meaning followed
     * by three random meanings, and entries can repeat.
     */
    List meaningsList = new ArrayList();
    String correctAnswer = "";
    /**
     * Empty until an option button is tapped; submit does nothing while it is empty.
     */
    String selectedAnswer = "";
    /**
     * 1 to 4 for the tapped button, 0 while none has been tapped.
     */
    int selectedOption = 0;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Deduplicated copy of meaningsList saved under "meanings_list"; on the restore path it holds
     * what the preferences return, which may be null.
     */
    Set meaningsSet;
    AdView adView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    LinearLayout adContainer;
    private boolean adPending = false;
    private boolean initialized = false;

    /**
     * Paints the chosen button with key_press first, then the button whose text equals
     * correctAnswer with correct_selection, so a correct pick ends up showing only the correct
     * style. For example, with option 2 chosen and the correct meaning on option 4, button 2 shows
     * key_press and button 4 shows correct_selection. Only the first button whose text matches is
     * marked.
     */
    private void markAnswers() {
        if (this.selectedOption == 1) {
            this.btOp1.setBackgroundDrawable(getResources().getDrawable(R.drawable.key_press));
        } else if (this.selectedOption == 2) {
            this.btOp2.setBackgroundDrawable(getResources().getDrawable(R.drawable.key_press));
        } else if (this.selectedOption == 3) {
            this.btOp3.setBackgroundDrawable(getResources().getDrawable(R.drawable.key_press));
        } else if (this.selectedOption == 4) {
            this.btOp4.setBackgroundDrawable(getResources().getDrawable(R.drawable.key_press));
        }
        if (this.btOp1.getText().toString().equals(this.correctAnswer)) {
            this.btOp1.setBackgroundDrawable(getResources().getDrawable(R.drawable.correct_selection));
        } else if (this.btOp2.getText().toString().equals(this.correctAnswer)) {
            this.btOp2.setBackgroundDrawable(getResources().getDrawable(R.drawable.correct_selection));
        } else if (this.btOp3.getText().toString().equals(this.correctAnswer)) {
            this.btOp3.setBackgroundDrawable(getResources().getDrawable(R.drawable.correct_selection));
        } else if (this.btOp4.getText().toString().equals(this.correctAnswer)) {
            this.btOp4.setBackgroundDrawable(getResources().getDrawable(R.drawable.correct_selection));
        }
    }

    /**
     * Derives an anchored adaptive banner size from a pixel width converted to dp. From API 30 it
     * uses the ad container's width, falling back to the window bounds when the container has not
     * been laid out and reports 0. For example, 1080 px at density 2.75 gives 392 dp after the int
     * cast. adContainer must be assigned before this runs.
     */
    private AdSize getAdaptiveAdSize() {
        DisplayMetrics displayMetrics;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            displayMetrics = null;
        } else {
            displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        Rect bounds = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? getWindowManager().getCurrentWindowMetrics().getBounds() : null;
        float width = adContainer.getWidth();
        // Below API 30 the screen width is always used
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (width == 0.0f) {
                width = bounds.width();
            }
        } else {
            width = displayMetrics.widthPixels;
        }
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (width / getResources().getDisplayMetrics().density));
    }

    /**
     * Loads the word for the given id and saves the id with today's date, so a later launch on the
     * same day restores this question. The correct meaning is added only when meaningsList is
     * empty, which holds on the new-day path because this runs before the distractors are added.
     * Integer.parseInt throws NumberFormatException on a non-numeric id.
     */
    private void showQuestion(String quizNumber) {

        question = dbHelper.getWordById(quizNumber);
        if (meaningsList.size() == 0) {

            meaningsList.add(question.getMeaning());
        }

        correctAnswer = question.getMeaning();
        SharedPref.getInstance(appContext).putInt("number_quiz", Integer.parseInt(quizNumber));
        SharedPref.getInstance(appContext).putString("oldtime_quiz", getTodayDate());
        this.tvQuestion.setText("What is the meaning of '" + question.getWord() + "'");
    }

    /**
     * Returns today's date, such as "2024-03-07". Locale.US keeps the digits ASCII so they compare
     * equal to the stored value whatever the device language.
     */
    private String getTodayDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return df.format(c.getTime());
    }

    /**
     * Returns a value from min to max inclusive. For example, (36793, 1) gives 1..36793. max must
     * not be less than min, or nextInt receives a bound of 0 or less and throws
     * IllegalArgumentException.
     */
    private int randomInt(int max, int min) {
        return new Random().nextInt((max - min) + 1) + min;
    }
    /**
     * Looks up the meaning of the word with the given id; initData uses it for the three
     * distractors.
     */
    private String getMeaning(String numberText) {
        return dbHelper.getWordMeaning(numberText);
    }
    /**
     * The engine starts asynchronously; onInit runs later and, on success, sets a rate of 0.7 and
     * speaks the text passed in. On failure the engine is shut down and nulled, so the next
     * speakText call tries to create it again, and a toast is shown.
     */
    private void initTextToSpeech(String text) {
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setSpeechRate(0.7f);
                    speakText(text);
                } else {
                    if (textToSpeech != null) textToSpeech.shutdown();
                    textToSpeech = null;
                    Constants.showToast(appContext, getString(R.string.speech_not_supported));
                }
            }
        });
    }

    /**
     * The size must be set on the AdView before loadAd. The "collapsible" extra with "bottom" asks
     * AdMob for a collapsible banner anchored at the bottom. The view joins adContainer before
     * loading, so it appears when the ad arrives.
     */
    private void loadBannerAd() {

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        AdSize adSize = getAdaptiveAdSize();

        adView.setAdSize(adSize);
        // Create an ad request.

        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        // Add the AdView to the view hierarchy.
        adContainer.addView(adView);
        // Start loading the ad.
        adView.loadAd(adRequest);
    }

    /**
     * Shuffles in place and copies each entry onto a button by index; any index of 3 or more goes
     * to btOp4, so a later entry replaces an earlier one there. With fewer than four entries, such
     * as a stored set that lost duplicates, the remaining buttons keep their current text.
     */
    private void shuffleOptions() {
        Collections.shuffle(this.meaningsList);
        for (int i = 0; i < this.meaningsList.size(); i++) {
            if (i == 0) {
                this.btOp1.setText((CharSequence) this.meaningsList.get(i));
            } else if (i == 1) {
                this.btOp2.setText((CharSequence) this.meaningsList.get(i));
            } else if (i == 2) {
                this.btOp3.setText((CharSequence) this.meaningsList.get(i));
            } else {
                this.btOp4.setText((CharSequence) this.meaningsList.get(i));
            }
        }
    }


    /**
     * On first use the engine is created and onInit speaks the text; after that it speaks
     * directly.
     */
    private void speakText(String text) {
        if (textToSpeech == null) {
            initTextToSpeech(text);
        } else {
            speakNow(text);
        }
    }

    private void speakNow(String text) {
        if (textToSpeech != null) {
            // The utterance id comes from this activity's hash code; QUEUE_FLUSH drops any speech
            // still queued.
            String key = "" + this.hashCode();
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, key);
        }
    }

    @Override
    protected void initViews(Bundle savedInstance) {
        appContext = QuizOfTheDay.this;
        dbHelper = new DBHelper(appContext);
        prefs = getSharedPreferences("set", MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    @Override
    protected void initData(Bundle savedInstance) {

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle(null);
            this.mToolbar.setTitle("Quiz Of The Day");
            this.mToolbar.setNavigationIcon(R.drawable.ic_back);
            this.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        ads = new GoogleAds(appContext);
        ads.initialize(getString(R.string.admob_interstitial_id));
        ads.setAdListener(this);
        adContainer = findViewById(R.id.adView);
        if (Constants.showBannerAds) {
            loadBannerAd();
        }

        // A new question is picked once per day; otherwise the stored one is restored
        if (!getTodayDate().equals(SharedPref.getInstance(appContext).getString("oldtime_quiz", ""))){
            // The question is picked before the distractors so the correct meaning is entry 0; a
            // random distractor id can give the same meaning as the correct one.
            showQuestion(String.valueOf(randomInt(36793, 1)));
            for (int i = 0; i < 3; i++) {
                meaningsList.add(getMeaning(String.valueOf(randomInt(36793, 1))));
            }
            meaningsSet = new HashSet();
            meaningsSet.addAll(meaningsList);
            // Empties the whole "set" preferences file before writing, so only the new meanings
            // remain; commit writes synchronously.
            prefsEditor.clear();
            prefsEditor.putStringSet("meanings_list", meaningsSet); // Storing the String set in SharedPreferences
            prefsEditor.commit();
        } else {
            // Falls back to id 0 when no number was stored.
            int quizNumber = SharedPref.getInstance(appContext).getInt("number_quiz", 0);
            // When this is null the list stays empty and showQuestion adds only the correct
            // meaning.
            meaningsSet = prefs.getStringSet("meanings_list", null);
            if (meaningsSet != null) {
                meaningsList.addAll(meaningsSet);
            }
            showQuestion(String.valueOf(quizNumber));
        }
        // Runs on both paths, so a restored question can show its options in a different order on
        // each launch.
        shuffleOptions();
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdDismissed() {
        // Clears the pending flag when the interstitial closes, as onAdDisplayed does when it
        // opens.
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

    /**
     * Stops speech only while it is playing; any exception from the engine is printed and ignored
     * so leaving the screen continues.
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
    protected int getLayoutId() {
        return R.layout.activity_quiz_of_the_day;
    }

    @Override
    public void onBackPressed() {
        // Stops speech before the activity finishes.
        stopSpeech();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Submit is ignored until an option is picked; after marking, all four options and
            // submit are disabled so the answer cannot change or be marked twice.
            case R.id.btn_submit:
                if (!this.selectedAnswer.equals("")) {
                    markAnswers();
                    this.btOp1.setEnabled(false);
                    this.btOp2.setEnabled(false);
                    this.btOp3.setEnabled(false);
                    this.btOp4.setEnabled(false);
                    this.btSubmit.setEnabled(false);
                    return;
                }
                return;
            case R.id.op1:
                // Each option case records its index and text, shows this button filled and resets
                // the other three to empty.
                this.selectedOption = 1;
                this.selectedAnswer = this.btOp1.getText().toString();
                this.btOp1.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_selection_filled));
                this.btOp2.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_selection_empty));
                this.btOp3.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_selection_empty));
                this.btOp4.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_selection_empty));
                return;
            case R.id.op2:
                this.selectedOption = 2;
                this.selectedAnswer = this.btOp2.getText().toString();
                this.btOp1.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_selection_empty));
                this.btOp2.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_selection_filled));
                this.btOp3.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_selection_empty));
                this.btOp4.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_selection_empty));
                return;
            case R.id.op3:
                this.selectedOption = 3;
                this.selectedAnswer = this.btOp3.getText().toString();
                this.btOp1.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_selection_empty));
                this.btOp2.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_selection_empty));
                this.btOp3.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_selection_filled));
                this.btOp4.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_selection_empty));
                return;
            case R.id.op4:
                this.selectedOption = 4;
                this.selectedAnswer = this.btOp4.getText().toString();
                this.btOp1.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_selection_empty));
                this.btOp2.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_selection_empty));
                this.btOp3.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_selection_empty));
                this.btOp4.setBackgroundDrawable(getResources().getDrawable(R.drawable.answer_selection_filled));
                return;
            default:
                return;
        }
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
