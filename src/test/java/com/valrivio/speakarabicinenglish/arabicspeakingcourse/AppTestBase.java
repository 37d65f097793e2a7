/*
 * The base class for the screen tests. The Before method resets the static state the app shares
 * between tests. The helpers drive Robolectric's main looper and its text-to-speech and activity
 * shadows, so each test reads as a series of user steps. start builds an activity through setup,
 * which runs create, start and resume, then idles so posted work lands first. The speech helpers
 * act on whichever TextToSpeech was created last, so a test must trigger the screen's speech
 * before asking about it.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.valrivio.sharedPreference.SharedPref;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Starts each test as a fresh process would be: no stored preferences, no remote flags, the
 * strings the splash screen loads, notifications allowed and a text-to-speech host that speaks
 * English and Arabic.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The Robolectric application, assigned again before every test.
     */
    protected Application app;

    @Before
    public void freshProcess() {
        app = RuntimeEnvironment.getApplication();
        // Clears the static SharedPref held over from an earlier test.
        SharedPref.instance = null;
        // The three ad flags are static, so a test that turned one on would otherwise leave it on
        // for the next.
        Constants.showBannerAds = false;
        Constants.showNativeAds = false;
        Constants.showAppOpenAds = false;
        Constants.loadResourceStrings(app);
        // Registers en-US and ar-SA as available languages in the shadow speech engine.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "US"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("ar", "SA"));
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Without idling, work the activity posted during setup would not have run by the time the
        // test reads its views.
        idle();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        // A null intent lets Robolectric supply a default one.
        return start(screen, null);
    }

    /** Runs what is due on the main looper, e.g. the stand-in ads' callbacks. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work (such as an AsyncTask) finish and post its result. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds of real time. On timeout it returns
        // quietly, so the caller's own assertions report the failure.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            // A real sleep is needed because background threads run outside the paused looper;
            // idling afterwards delivers what they posted.
            Thread.sleep(20);
            idle();
        }
    }

    protected static void idleFor(long millis) {
        // Advances the looper clock by millis and runs everything that falls due, delayed posts
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** The host reports the last speech engine ready, as the device does; returns what it spoke. */
    protected static String spokenAfterInit() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Calls the engine's init listener directly, so the screen's speech code runs as it would
        // on a device once the engine is ready.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts).getLastSpokenText();
    }

    /** The host reports that the last speech engine failed to start; true if the screen shut it down. */
    protected static boolean failedEngineShutDown() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.ERROR);
        // True only if the screen answered ERROR by shutting the engine down.
        return shadowOf(tts).isShutdown();
    }

    /** The screen is destroyed, as when the user leaves it; true if its last speech engine was shut down. */
    protected static boolean engineShutDownOnClose(Activity screen) {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Goes through the instrumentation, so onDestroy runs without the pause and stop steps
        // before it.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        return shadowOf(tts).isShutdown();
    }

    protected static String lastSpoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    /** The row at that position of a list, scrolled into view and laid out as a frame would. */
    protected static View row(RecyclerView list, int position) {
        // Scrolling alone does not bind the row until a layout pass, so measure and layout run
        // here at the list's current size. findViewHolderForAdapterPosition is null for a row
        // still off screen, and reading itemView then throws NullPointerException.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View row, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // row has no such view.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The first shown view, depth first, whose text is the given one. */
    protected static View withText(View root, String text) {
        // contentEquals compares against any CharSequence, spanned text included.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing matches. Visibility is not checked here, so a hidden view can match.
        return null;
    }
}
