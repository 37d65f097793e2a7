/*
 * Supplies activity_about through BaseActivity's getLayoutId hook and does all its setup in
 * initData; initViews is empty.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

/**
 * Shows the about text under a toolbar with a back arrow.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Skipped when binding found no toolbar, which leaves the screen with no action bar and no
        // back arrow.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // Clearing the action bar title before setting the toolbar's own keeps the activity
            // label from showing, so only "About" appears.
            getSupportActionBar().setTitle(null);
            mToolbar.setTitle("About");
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The back arrow behaves like the system back button.
                    onBackPressed();
                }
            });
        }
    }
}
