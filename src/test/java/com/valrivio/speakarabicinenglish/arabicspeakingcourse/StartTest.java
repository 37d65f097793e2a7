package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrivio.helper.LifecycleHandler;
import com.valrivio.sharedPreference.SharedPref;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Jobs 1 and 19: the start and the push link. */
public class StartTest extends AppTestBase {

    /** The source the remote-config stand-in reads, as the server would send it. */
    static void remoteConfig(String values) throws IOException {
        // Each call makes a fresh file, removed when the JVM exits.
        File config = File.createTempFile("remote", ".properties");
        config.deleteOnExit();
        try (FileWriter writer = new FileWriter(config)) {
            writer.write(values);
        }
        System.setProperty("firebase.remoteconfig.file", config.getPath());
    }

    @After
    public void noRemoteConfig() {
        // Clears the property after every test, so a test that writes no file fetches nothing
        // rather than an earlier test's file.
        System.clearProperty("firebase.remoteconfig.file");
    }

    @Test
    public void splashCountsStoresRemoteFlagsShowsCardAndLetsGoOpensMain() throws Exception {
        // InterstitialAd=3 should land in "madcount" as 3, and the two true flags and the one
        // false flag must come through as written.
        remoteConfig("InterstitialAd=3\nBannerAd=true\nNativeAdv=false\nAppOpen=true\n");
        SplashActivity splash = start(SplashActivity.class);
        assertTrue(LifecycleHandler.isApplicationInForeground());
        assertEquals(3, SharedPref.getInstance(app).getLong("madcount", 0));
        assertTrue(Constants.showBannerAds);
        assertFalse(Constants.showNativeAds);
        assertTrue(Constants.showAppOpenAds);

        TextView percent = splash.findViewById(R.id.percentage);
        // Waits in real time, 50 ms at a time and up to 200 times (about 10 s), running the main
        // looper after each sleep until the text reads 100%.
        for (int i = 0; i < 200 && !"100%".contentEquals(percent.getText()); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("100%", percent.getText().toString());

        View card = splash.findViewById(R.id.cardView);
        // Moves the main looper's clock 4000 ms ahead so that posted delayed work runs before the
        // card is checked.
        idleFor(4000);
        assertEquals(View.VISIBLE, card.getVisibility());

        withText(card, "Let's go").performClick();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The default of true makes this pass only when the extra is present and false.
        assertFalse(main.getBooleanExtra("FROM_NOTIF", true));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutAnIntervalFromTheServerTwoClicksGoBetweenInterstitials() throws Exception {
        remoteConfig("BannerAd=false\n");
        start(SplashActivity.class);
        assertEquals(2, SharedPref.getInstance(app).getLong("madcount", 0));
        assertFalse(Constants.showBannerAds);
    }

    @Test
    public void splashWithALinkOpensThatStorePage() {
        start(SplashActivity.class, new Intent().putExtra("LINK", "com.example.other"));
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.other", store.getDataString());
    }

    @Test
    public void pushLinkOpensTheStorePageAndFinishesWhenPaused() {
        ActivityController<PushNotification> push = Robolectric.buildActivity(PushNotification.class,
                new Intent().putExtra("LINK", "com.example.other")).setup();
        assertEquals("market://details?id=com.example.other", nextStarted().getDataString());
        // Pausing alone, with no stop, must already finish the activity.
        push.pause();
        assertTrue(push.get().isFinishing());
    }
}
