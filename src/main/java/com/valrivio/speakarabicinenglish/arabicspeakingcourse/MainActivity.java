/*
 * Hosts the app's home screen: a three-column grid of phrase categories, feature buttons, a
 * navigation drawer and an exit dialog that can carry a native ad. Every feature tap and category
 * tap goes through one shared click counter, and every adInterval-th tap shows an interstitial
 * instead of navigating. The destination is stored in pendingAction, and lastItemId as well for
 * categories. The ad callbacks then open it through openFeature. initData builds the ads helper,
 * drawer, daily-alarm state and exit dialog, while initViews loads the word data and fills the
 * grid.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.navigation.NavigationView;
import com.valrivio.adapter.GridAdapter;
import com.valrivio.helper.DBManager;
import com.valrivio.helper.FileIOUtils;
import com.valrivio.helper.GoogleAds;
import com.valrivio.helper.ItemOffsetDecoration;
import com.valrivio.helper.NativeTemplateStyle;
import com.valrivio.helper.OptionDialog;
import com.valrivio.helper.TemplateView;
import com.valrivio.listener.CustomInputDialogClickListener;
import com.valrivio.listener.DialogClickListener;
import com.valrivio.listener.InterstitialAdListener;
import com.valrivio.listener.MainOptionsListener;
import com.valrivio.listener.OptionDialogClickListener;
import com.valrivio.model.LanguageParseModel;
import com.valrivio.sharedPreference.SharedPref;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements MainOptionsListener, View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, DialogClickListener, InterstitialAdListener, CustomInputDialogClickListener {


    @BindView(R.id.mToolbar)
    Toolbar mToolBar;
    @BindView(R.id.mDrawer)
    DrawerLayout mDrawer;
    @BindView(R.id.mNavigationView)
    NavigationView mNavigationView;
    @BindView(R.id.ll_lesson)
    LinearLayout llLessons;
    @BindView(R.id.ll_wordofthday)
    LinearLayout llWordOfTheDay;
    @BindView(R.id.ll_dictionary)
    Button llDictionary;
    @BindView(R.id.mRecyclerView)
    RecyclerView recyclerView;
    TemplateView nativeAdView;
    private boolean isDaily;
    /**
     * Category labels, index-aligned with categoryIcons: entry i of both arrays is grid cell i,
     * and both hold 19 entries.
     */
    public static String[] categoryNames = {"Greetings", "Conversation", "Numbers", "Date Time", "Direction", "Transportation",
            "Accomdation", "Eating", "Shoping", "Colors", "Countries", "Tourist", "Family", "Dating", "Emergency", "Feeling Sick",
            "Tounge Twister", "Ocassions", "Body Parts"};

    public static int[] categoryIcons = {R.drawable.greeting, R.drawable.conversation, R.drawable.number, R.drawable.clock, R.drawable.direction,
            R.drawable.transportation, R.drawable.accommodation, R.drawable.eating, R.drawable.shopping, R.drawable.color, R.drawable.country,
            R.drawable.tourismus, R.drawable.family, R.drawable.dating, R.drawable.emergency, R.drawable.sick, R.drawable.tongue,
            R.drawable.occassions, R.drawable.bodyparts};
    Dialog exitDialog;
    TextView exitConfirmText, exitRateText;
    TextToSpeech textToSpeech;
    /**
     * Starts at 1 and is shared by onClick and onMainOptionSelected, so ad spacing counts taps
     * across all features together.
     */
    private long clickCounter = 1L;
    CustomInputDialogClass customInputDialog;
    /**
     * Number of taps between interstitials, read from the "madcount" preference with a default of
     * 2; with 2, taps 2, 4, 6 show an ad.
     */
    long adInterval;
    @Override
    protected void initViews(Bundle savedInstanceState) {
        appContext = this;

        customInputDialog = new CustomInputDialogClass(this, this, true);
        // data.txt is a hidden asset: without it getData gives "" and fromJson null.
        LanguageParseModel languageData = (LanguageParseModel) Constants.fromJson(FileIOUtils.getData(appContext), LanguageParseModel.class);
        if (languageData != null) wordList = languageData.getItems();
        adInterval = SharedPref.getInstance(this).getLong("madcount",2);

        // Three columns, scrolling vertically, so the 19 categories fill six full rows and one
        // cell of a seventh.
        GridLayoutManager gridlayoutManager = new GridLayoutManager(appContext, 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridlayoutManager);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(appContext, R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);
        GridAdapter adapter = new GridAdapter(appContext, categoryNames, categoryIcons,this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;


    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        // Reloads the interstitial on every return to the screen when none is ready, so the next
        // ad-triggering tap has one to show.
        if (!ads.isInterstitialLoaded()) {
            ads.loadInterstitial(false);
        }
    }

    int optionCount = 0;

    @Override
    public void onMainOptionSelected(int position) {
        // optionCount is only counted here; the ad decision below uses clickCounter.
        optionCount ++;
        // Turns the zero-based grid position into the category id sent to DetailPageAll, skipping
        // id 11: positions 0 to 9 give 1 to 10, position 10 gives 12, and the last position, 18,
        // gives 20.
        int categoryId = position+1;
        if (categoryId> 10) categoryId++;
        Intent intent;
        // Stored before the ad branch because, when an ad is shown, openFeature(6) later reads
        // lastItemId to open the same category.
        this.lastItemId = categoryId;
        // With adInterval 2 and clickCounter 4, the remainder is 0, so this tap shows an ad and
        // navigation waits for an ad callback.
        if (clickCounter % adInterval == 0) {
            this.pendingAction = 6;
            pendingAdShown = true;
            ads.showInterstitial(false);
        }
        else {
            intent = new Intent(appContext, DetailPageAll.class);
            intent.putExtra("_id", String.valueOf(categoryId));
            startActivity(intent);
        }
        // Incremented after the check on both branches, so the tap that showed an ad still
        // advances the count.
        clickCounter ++;

    }

    @Override
    public void onPositiveClick() {
        // Records that the rating prompt was acted on before leaving for the store page.
        SharedPref.getInstance(appContext).putBoolean("is_rateus_shown", true);
        openRateApp();
    }

    @Override
    public void onNegativeClick() {
        finish();
    }

    @Override
    public void onNeutralClick() {

    }

    public void openMoreApps() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.MORE_APPS_URL)));
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine and the media player before super.onDestroy. Any exception is
        // printed rather than thrown, so the superclass teardown still runs.
        try {
            if (textToSpeech != null) {
                textToSpeech.shutdown();
            }

            if (mediaPlayer != null) {
                mediaPlayer.release();
            }


        } catch (IllegalArgumentException le) {
            le.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }


    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is shut does it show the exit
        // dialog instead of leaving straight away.
        if (mDrawer.isDrawerOpen(mNavigationView)) {
            mDrawer.closeDrawer(mNavigationView);
        } else {
            showExitDialog();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each feature button sets pendingAction first, so the ad callbacks know where to go
            // once the interstitial appears or closes.
            case R.id.ll_lesson:
                pendingAction = 1;
                if (clickCounter % adInterval == 0) {
                        this.pendingAdShown = true;
                        ads.showInterstitial(false);
                }
                else {
                    openFeature(1);
                }
                clickCounter++;
                break;
            case R.id.ll_wordofthday:
                pendingAction = 2;
                if (clickCounter % adInterval == 0) {
                    this.pendingAdShown = true;
                    ads.showInterstitial(false);
                }
                else {
                    openFeature(2);
                }
                clickCounter++;
                break;
            case R.id.ll_dictionary:
                // The dictionary opens directly, with no ad check and no change to clickCounter.
                launchActivity(DictionaryActivity.class);
                break;
            case R.id.ll_practice:
                pendingAction = 3;
                if (clickCounter % adInterval == 0) {
                        this.pendingAdShown = true;
                        ads.showInterstitial(false);
                }
                else {
                    openFeature(3);
                }
                clickCounter++;

                break;
            case R.id.ll_quiz:
                pendingAction = 5;
                if (clickCounter % adInterval == 0) {
                        this.pendingAdShown = true;
                        ads.showInterstitial(false);
                }
                else {
                    openFeature(5);
                }
                clickCounter++;
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Every menu choice closes the drawer and returns true, marking the item as handled.
        switch (item.getItemId()) {

            case R.id.rate_app:
                openRateApp();
                break;
            case R.id.more_app:
                openMoreApps();
                break;
            case R.id.about:
                launchActivity(AboutActivity.class);
                break;
            case R.id.daily_quotes:
                showDailyOptionsDialog();
                break;
            case R.id.privacy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PRIVACY_POLICY_URL)));
                break;
            case R.id.favourites:
                launchActivity(FavouritesActivity.class);
                break;

            case R.id.share_app:
                shareApp();
                break;
        }
        mDrawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Permission results are only logged; request code 2 is the one initData uses for the
            // notification permission.
            case 1: {
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Log.i("permission", "Permission has been denied by user");
                } else {
                    Log.i("permission", "Permission has been granted by user");
                }
            }
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
            }
        }

    }


    @Override
    protected void initData(Bundle savedInstanceState) {


        // Clears the action-bar title set by setSupportActionBar, then puts the app name on the
        // toolbar itself.
        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
            getSupportActionBar().setTitle(null);
            mToolBar.setTitle(R.string.app_name);
        }
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU) on, so it is
        // requested only there and only if not already granted.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[] {Manifest.permission.POST_NOTIFICATIONS},
                        2);
            }
        }
        // The toggle links the toolbar's menu button to the drawer; syncState puts its icon in
        // step with the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, mToolBar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawer.addDrawerListener(toggle);
        toggle.syncState();
        mDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {

            }

            @Override
            public void onDrawerOpened(@NonNull View view) {

            }

            @Override
            public void onDrawerClosed(@NonNull View view) {

            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });
        mNavigationView.setNavigationItemSelectedListener(this);
        // The ads helper is created here and this activity is set as its listener, so
        // onAdDisplayed and onAdDismissed are called back here.
        ads = new GoogleAds(appContext);
        ads.initialize(getString(R.string.admob_app_id));
        ads.setAdListener(this);

        // The daily flag defaults to true when it has never been saved. Any existing alarm is
        // cancelled, then it is scheduled again only while the flag is on.
        isDaily = SharedPref.getInstance(appContext).getBoolean("is_daily", true);
        Constants.cancelDailyAlarm(appContext);
        if (isDaily) {
            Constants.scheduleDailyAlarm(appContext);
        }
        // lastPosition is read from the "position" preference, defaulting to 0.
        lastPosition = SharedPref.getInstance(appContext).getInt("position", 0);
        llLessons.setOnClickListener(this);
        llWordOfTheDay.setOnClickListener(this);

        exitDialog = new Dialog(this);
        // A transparent window background lets the rounded shape of the alert_page layout show
        // without the default dialog frame.
        exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //set the layout of dialog
        exitDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.alert_page);
        exitDialog.setCancelable(true);

        //Initializing dialog elements
        exitConfirmText = exitDialog.findViewById(R.id.exit_page_alert_confirm_btn);
        exitRateText = exitDialog.findViewById(R.id.rateus);
        nativeAdView = exitDialog.findViewById(R.id.my_tmpl);
        // The native ad is requested only when showNativeAds; the template in the exit dialog is
        // made visible only after an ad has loaded.
        if (Constants.showNativeAds) {
            MobileAds.initialize(this);

            AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_ad_id));


            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {

                    NativeTemplateStyle styles = new
                            NativeTemplateStyle.Builder().build();
                    nativeAdView.setVisibility(View.VISIBLE);
                    nativeAdView.setStyles(styles);
                    nativeAdView.setNativeAd(nativeAd);
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    public void shareApp() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, Constants.appTitle);
        sendIntent.putExtra(Intent.EXTRA_TEXT, Constants.shareMessage);
        startActivity(Intent.createChooser(sendIntent, "Share via"));

    }

    private boolean pendingAdShown = false, isPaused = false;
    private final int requestCode = 100;

    int lastItemId;
    int lastPosition;
    boolean noteSaved = false;
    String noteTitle = "", noteContent = "";
    int pendingAction = 0;
    private long lastAdTime = 0L;
    private ArrayList wordList = new ArrayList<>();

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdDismissed() {
        // The flag is cleared before opening the feature, so onAdDisplayed and onAdDismissed
        // together open the pending feature only once per ad.
        if (pendingAdShown) {
            pendingAdShown = false;
            openFeature(pendingAction);
        }
    }


    @Override
    public void onAdDisplayed() {
        // Whichever of the two ad callbacks runs first with the flag set opens the feature, so
        // navigation can happen while the ad is still on screen.
        if (pendingAdShown) {
            openFeature(pendingAction);
            pendingAdShown = false;
        }
    }
    /**
     * The exit dialog is built once in initData; here it is only shown, and its two button
     * listeners are set again on each call.
     */
    public void showExitDialog() {
        exitDialog.show();

        /*
         * Adding event to exit button
         * */
        exitConfirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                finish();
            }
        });
        /*
         * Adding event to rateus button
         * */
        exitRateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                SharedPref.getInstance(appContext).putBoolean("is_rateus_shown", true);
                openRateApp();
            }
        });
    }
    private void openRateApp() {
        try {
            // Tries the rating address first. If no app can handle that intent, the feedback
            // address is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.rateMessage)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.feedbackMessage)));
        }
    }
    /**
     * The toggle dialog opens showing the current in-memory isDaily value.
     */
    public void showDailyOptionsDialog() {

        new OptionDialog(this, new OptionDialogClickListener() {
            @Override
            public void onItemChosen(int position) {
                // Only a tentative choice: list item 0 means daily on, any other item means off.
                // Nothing is saved until the positive button is pressed.
                isDaily = position == 0;
            }

            @Override
            public void onPositiveClick() {

                // OK commits the choice, writing and re-scheduling only when it differs from the
                // stored flag.
                if (SharedPref.getInstance(appContext).getBoolean("is_daily", true) != isDaily) {
                    SharedPref.getInstance(appContext).putBoolean("is_daily", isDaily);
                    if (isDaily) {
                        Constants.cancelDailyAlarm(MainActivity.this);

                        Constants.scheduleDailyAlarm(appContext);

                    } else {
                        Constants.cancelDailyAlarm(MainActivity.this);
                    }
                }
            }

            @Override
            public void onNegativeClick() {

                // Cancel discards the choice and restores the saved value.
                isDaily = SharedPref.getInstance(appContext).getBoolean("is_daily", true);
            }
        }).showToggleDialog(isDaily);
    }


    @Override
    public void onPositiveInput(String input) {
        // Needs both the typed input and noteTitle to be non-empty, or it reports an empty title.
        // The "Note Saved" toast appears only when recordExists finds no record for the input.
        if (!input.equals("") && !noteTitle.equals("")) {

            noteSaved = DBManager.getInstance(appContext).recordExists(input);
            if (noteSaved) {

            } else {
                Toast.makeText(appContext, "Note Saved", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(appContext, "Title cannot be empty", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onNegativeInput(String input) {
    }
   MediaPlayer mediaPlayer;
    /**
     * Maps an action code to a screen: 1 lessons, 2 word of the day, 3 practice, 5 quiz, 6 the
     * category in lastItemId. Code 4 and any other value open nothing.
     */
    public void openFeature(int pendingAction) {

        Class cls;
        if (pendingAction == 1) {
            cls = EnglishLessonMain.class;
        }
        else if (pendingAction == 2) {
            cls = WordOfTheDay.class;
        }
        else if (pendingAction == 3) {
            cls = EnglishPracticeMain.class;
        }
        else if (pendingAction == 4) {
            return;
        }
        else if (pendingAction == 5) {
            cls = QuizOfTheDay.class;
        }
        else {
            if (pendingAction == 6) {
                Intent resultIntent = new Intent(appContext, DetailPageAll.class);
                resultIntent.putExtra("_id", String.valueOf(lastItemId));
                startActivity(resultIntent);
            }
            return;
        }

        launchActivity(cls);

    }
}
