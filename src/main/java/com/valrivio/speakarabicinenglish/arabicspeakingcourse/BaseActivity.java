/*
 * Base class for the screens. onCreate inflates the layout given by getLayoutId, binds the
 * ButterKnife fields, and then calls initViews before initData. Subclasses can therefore use bound
 * views in both methods and use initViews' results in initData. A subclass that assigns ads gets
 * its pause and resume calls forwarded from the lifecycle.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.valrivio.helper.GoogleAds;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context appContext;

    protected abstract int getLayoutId();
    protected abstract void initViews(Bundle savedInstanceState);
    protected abstract void initData(Bundle savedInstanceState);

    protected void launchActivity(Class activityClass) {
        launchActivityWithExtras(activityClass, null);
    }

    protected void launchActivityWithExtras(Class activityClass, Bundle extras) {
        try {
            Intent launchActivityIntent = new Intent(this, activityClass);
            if (extras != null) {
                launchActivityIntent.putExtras(extras);
            }
            // Any failure to start, such as an activity missing from the manifest, is only logged,
            // so the caller gets no signal.
            startActivity(launchActivityIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected GoogleAds ads = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because it looks up views in the inflated layout.
        ButterKnife.bind(this);
        appContext = getApplicationContext();

        initViews(savedInstanceState);
        initData(savedInstanceState);
    }


    @Override
    protected void onPause() {
        super.onPause();


        if(ads != null) {
            ads.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(ads != null) {
            ads.resume();
        }
    }
}
