/*
 * Application start-up: registers an activity lifecycle handler, creates an AppOpenManager held
 * for the application's lifetime and stores a provider string in Constants.reminderTitle. It then
 * starts OneSignal with verbose logging and no on-screen log alerts, and sets its app id.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.app.Application;

import com.valrivio.helper.AppOpenManager;
import com.valrivio.helper.FileIOUtils;
import com.valrivio.helper.LifecycleHandler;
import com.onesignal.OneSignal;

public class Global extends Application {
    private AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new LifecycleHandler());
        this.appOpenManager = new AppOpenManager(this);

        Constants.reminderTitle = FileIOUtils.getProvider(getApplicationContext());

        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(this);

        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

    }


}
