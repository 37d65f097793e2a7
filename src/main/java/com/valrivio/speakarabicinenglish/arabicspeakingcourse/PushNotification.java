/*
 * A bare activity opened from a notification. If the intent carries a non-empty "LINK" extra, it
 * opens that store page, then finishes itself as soon as it is paused.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

public class PushNotification extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();
        String linkUrl = intent.getStringExtra("LINK");


        if (!TextUtils.isEmpty(linkUrl)) {
            Constants.openAppStorePage(this, linkUrl);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause keeps this screen out of the back stack once the store page takes
        // over.
        finish();
    }

}
