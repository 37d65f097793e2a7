/*
 * Checks the three ad kinds against the Constants flags that AppTestBase turns off before each
 * test. Banners go into DictionaryDetail's adContainer, native templates appear on the splash and
 * in MainActivity's exit dialog, and the app-open ad is loaded and later shown by AppOpenManager
 * as the process returns to the front. The After method clears the firebase.remoteconfig.file
 * property, so remote flags from one test do not carry into the next.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.AdView;
import com.valrivio.helper.AppOpenManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** Job 21: banners, native ads and the app-open ad through the ads stand-in. */
public class AdsTest extends AppTestBase {

    @After
    public void noRemoteConfig() {
        System.clearProperty("firebase.remoteconfig.file");
    }

    @Test
    public void bannerIsAddedOnlyWhenItsFlagIsOn() {
        Intent word = new Intent().putExtra("english_word", "water").putExtra("urdu_word", "ماء");
        LinearLayout none = start(DictionaryDetail.class, word).findViewById(R.id.adContainer);
        // With showBannerAds off, the container stays empty.
        assertEquals(0, none.getChildCount());

        // Only this flag changes between the two launches, so the banner is down to it alone.
        Constants.showBannerAds = true;
        LinearLayout banner = start(DictionaryDetail.class, word).findViewById(R.id.adContainer);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void nativeAdsShowOnTheSplashAndInTheExitDialogWhenTheirFlagIsOn() throws Exception {
        // With native ads turned on remotely, the splash hides its shimmer placeholder and shows
        // the ad view.
        StartTest.remoteConfig("NativeAdv=true\n");
        SplashActivity splash = start(SplashActivity.class);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.native_ad_view).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.shimmerLayout).getVisibility());

        MainActivity main = start(MainActivity.class);
        // exitDialog already exists right after start, so its template can be checked without
        // opening the dialog.
        assertEquals(View.VISIBLE, main.exitDialog.findViewById(R.id.my_tmpl).getVisibility());

        // The local flag is switched off after the remote file turned it on, and a newly started
        // MainActivity then hides the template.
        Constants.showNativeAds = false;
        MainActivity withoutNative = start(MainActivity.class);
        assertEquals(View.GONE, withoutNative.exitDialog.findViewById(R.id.my_tmpl).getVisibility());
    }

    @Test
    public void appOpenAdLoadsWhenTheAppComesToTheFrontWithItsFlagOnAndShowsTheNextTimeButNotOverTheSplash() throws Exception {
        // The host creates the manifest's providers at process start; lifecycle-process's starts
        // ProcessLifecycleOwner.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                app.getPackageName() + ".lifecycle-process");
        // The manager the application created, read from its appOpenManager field.
        AppOpenManager appOpen = ReflectionHelpers.getField(app, "appOpenManager");
        // This test process keeps one ProcessLifecycleOwner for all its tests: as in a fresh
        // process, only this app's manager may observe it.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        Iterable<Map.Entry<LifecycleObserver, Object>> observers = ReflectionHelpers.getField(process, "mObserverMap");
        // Observers left by earlier tests would also react when the process goes to the back and
        // front. Removing all but the manager keeps the check on it alone.
        for (Map.Entry<LifecycleObserver, Object> observer : observers) {
            if (observer.getKey() != appOpen) {
                process.removeObserver(observer.getKey());
            }
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<SplashActivity> splash = null;
        try {
            idle();
            // With showAppOpenAds still off, nothing is loaded at start.
            assertFalse(appOpen.isAdAvailable());

            Constants.showAppOpenAds = true;
            main.pause().stop();
            // ProcessLifecycleOwner reports the process stopped only some time after the last
            // activity stops, so the looper runs a second ahead before returning.
            idleFor(1000);
            main.restart().resume();
            idle();
            // The first return to the front with the flag on only loads the ad.
            assertTrue(appOpen.isAdAvailable());

            main.pause().stop();
            idleFor(1000);
            main.restart();
            // The held ad is showing as soon as the activity restarts, before the looper runs;
            // after idling the flag is clear again.
            assertTrue(ReflectionHelpers.getStaticField(AppOpenManager.class, "isAdShowing"));
            idle();
            assertFalse(ReflectionHelpers.getStaticField(AppOpenManager.class, "isAdShowing"));

            // Launched again: the splash screen comes to the front and the ad held stays unshown.
            StartTest.remoteConfig("AppOpen=true\n");
            // The loaded ad is kept to compare after the splash launch.
            Object held = ReflectionHelpers.getField(appOpen, "appOpenAd");
            assertNotNull(held);
            main.pause().stop();
            idleFor(1000);
            splash = Robolectric.buildActivity(SplashActivity.class).setup();
            idle();
            // It is the same object afterwards, so the splash screen neither showed nor replaced
            // it.
            assertSame(held, ReflectionHelpers.getField(appOpen, "appOpenAd"));
        } finally {
            if (splash != null) {
                // Tearing down both activities and letting the delayed process stop run leaves the
                // shared ProcessLifecycleOwner in the background for the next test.
                splash.pause().stop().destroy();
            }
            main.pause().stop().destroy();
            idleFor(1000);
        }
    }
}
