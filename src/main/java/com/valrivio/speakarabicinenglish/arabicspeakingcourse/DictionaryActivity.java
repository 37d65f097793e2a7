/*
 * Shows a searchable word list loaded from the local database and opens a detail screen for the
 * word the user picks. LoadAllWords reads the words off the main thread, then builds the adapter
 * and applies whatever query was typed in the meantime. Query changes filter the adapter and swap
 * between the list and a not-found panel whose button searches the web for the same text.
 * Selections go through an ad counter: every adCountLimit-th pick first shows an interstitial, and
 * the detail opens from the ad callbacks through the pendingOpen flag.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.Button;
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
import com.valrivio.adapter.DictionaryAdapter;
import com.valrivio.helper.DBHelper;
import com.valrivio.helper.GoogleAds;
import com.valrivio.helper.SimpleDividerItemDecoration;
import com.valrivio.listener.ConversationListener;
import com.valrivio.listener.InterstitialAdListener;
import com.valrivio.model.TensesDetailModel;
import com.valrivio.sharedPreference.SharedPref;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class DictionaryActivity extends BaseActivity implements
        InterstitialAdListener, SearchView.OnQueryTextListener, ConversationListener,
        View.OnClickListener {
    @BindView(R.id.rv_search_result)
    public RecyclerView rvSearchResult;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ll_not_found)
    LinearLayout llNotFound;
    @BindView(R.id.bt_online)
    Button btOnline;
    @BindView(R.id.msearch)
    SearchView mSearchView;
    DBHelper dbHelper;
    private DictionaryAdapter adapter;
    /**
     * Starts at 1 so the count reflects the selection being handled; with a limit of 2 the first
     * pick opens at once and the second shows the ad.
     */
    private long clickCount = 1;
    /**
     * Replaced in full by the database result in LoadAllWords; the adapter is built on that list.
     */
    List wordList = new ArrayList<TensesDetailModel>();
    /**
     * Latest search text, kept even before the adapter exists so it can be replayed after loading
     * and used by the online button.
     */
    String query = "";
    long adCountLimit;
    ProgressDialog progressDialog;
    AdView adView;
    LinearLayout adContainer;
    /**
     * The word awaiting opening; openDetail reads it, possibly later from an ad callback.
     */
    TensesDetailModel selectedModel;
    /**
     * Set while an interstitial stands between a selection and its detail screen, and cleared by
     * openDetail so the screen opens once.
     */
    private boolean pendingOpen = false;
    private boolean initialized = false;

    /**
     * Opens the query as a Google search in whatever app handles ACTION_VIEW; the text is
     * URL-encoded so spaces and symbols survive, e.g. "good day" becomes "good+day".
     */
    private void searchOnGoogle(String query) {
        String result = null;
        try {
            result = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Uri webaddress = Uri.parse("http://www.google.com/#q=" + result);
        Intent gotoGoogle = new Intent(Intent.ACTION_VIEW, webaddress);
        startActivity(gotoGoogle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dictionary;
    }

    /**
     * Computes an anchored adaptive banner size from a width in dp. Example: 1080 px at density
     * 2.625 gives (int) 411.4 = 411 dp.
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

    /**
     * adContainer must be assigned before this runs because createAdSize reads its width. The
     * "collapsible"/"bottom" extra asks AdMob for a collapsible banner anchored at the bottom.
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
        mSearchView.setOnQueryTextListener(this);
        dbHelper = new DBHelper(appContext);
        // The empty argument is ignored by doInBackground.
        new LoadAllWords().execute("");
    }

    /**
     * Loads every word in the background and wires the list. The task also acts as the adapter's
     * selection listener, so item picks arrive in its onTenseDetailSelected rather than the
     * activity's.
     */
    private class LoadAllWords extends AsyncTask<String, Void, String>
            implements ConversationListener {
        @Override
        protected String doInBackground(String... strings) {
            // Runs on a worker thread; the list is only handed to views in onPostExecute, back on
            // the main thread.
            wordList = dbHelper.getTempWords();
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            adapter = new DictionaryAdapter(appContext, wordList, this);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(appContext);
            rvSearchResult.setLayoutManager(mLayoutManager);
            rvSearchResult.setItemAnimator(new DefaultItemAnimator());

            rvSearchResult.addItemDecoration(new SimpleDividerItemDecoration(appContext));
            rvSearchResult.setAdapter(adapter);
            // Applies any search typed while the words were loading.
            onQueryTextChange(query);
            // Closes the dialog opened in onPreExecute, so the loading indicator spans exactly the
            // database read and the list setup.
            progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(appContext);
            progressDialog.setTitle("Loading . . .");
            progressDialog.setMessage("Please Wait!");
            progressDialog.show();
        }

        @Override
        public void onTenseDetailSelected(int position, TensesDetailModel tensesDetailModel) {
            selectedModel = tensesDetailModel;
            showAdOrOpenDetail();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Keeps the latest text for the online-search button, and for the list once it loads.
        this.query = query;
        // Before loading finishes there is nothing to filter; the stored query is applied once
        // onPostExecute calls this again.
        if (adapter == null) return true;
        // The adapter's filter result is the number of matching rows; 0 hides the list and shows
        // the not-found panel with the online-search button.
        if (adapter.filter(query) == 0) {
            llNotFound.setVisibility(View.VISIBLE);
            rvSearchResult.setVisibility(View.GONE);
        } else {
            llNotFound.setVisibility(View.GONE);
            rvSearchResult.setVisibility(View.VISIBLE);
        }
        return true;
    }

    @Override
    public void onTenseDetailSelected(int position, TensesDetailModel tensesDetailModel) {

    }

    /**
     * Every adCountLimit-th selection shows an interstitial and defers opening; the others open at
     * once. The limit must be positive for the modulo. Example with limit 3: clicks 1 and 2 open
     * directly, click 3 shows the ad, click 4 opens.
     */
    private void showAdOrOpenDetail() {
        if (clickCount % adCountLimit == 0) {
            pendingOpen = true;
            ads.showInterstitial(false);
        } else openDetail();
        clickCount++;
    }

    /**
     * Passes the English and Urdu text as extras that DictionaryDetail reads in initViews.
     */
    private void openDetail() {
        Intent intent = new Intent(appContext, DictionaryDetail.class);
        intent.putExtra("english_word", selectedModel.getEnglish());
        intent.putExtra("urdu_word", selectedModel.getUrdu());
        startActivity(intent);

        pendingOpen = false;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdDismissed() {
        // Together with onAdDisplayed, whichever callback comes first opens the detail; openDetail
        // clears pendingOpen, so the other does nothing.
        if(pendingOpen) openDetail();
    }

    @Override
    public void onAdDisplayed() {
        if(pendingOpen) openDetail();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if(mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle(null);
            mToolbar.setTitle("Dictionary");
            mToolbar.setNavigationIcon(R.drawable.back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }

        // Looked up before loadBannerAd, which adds the banner to this container and sizes it from
        // its width.
        adContainer = findViewById(R.id.adContainer);
        if (Constants.showBannerAds) loadBannerAd();
        // Reads the ad interval from preferences and uses 2 when none is stored;
        // showAdOrOpenDetail divides by this value.
        adCountLimit = SharedPref.getInstance(this).getLong("madcount", 2);
        // The interstitial is created and preloaded here so that showAdOrOpenDetail can show it
        // when it is needed.
        ads = new GoogleAds(appContext);
        ads.initialize(getString(R.string.admob_interstitial));
        ads.setAdListener(this);
        ads.loadInterstitial(false);
        btOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the last text from onQueryTextChange, which is also what left the list
                // empty.
                searchOnGoogle(query);
            }
        });

    }

    @Override
    public void onClick(View view) {
        mSearchView.onActionViewExpanded();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
