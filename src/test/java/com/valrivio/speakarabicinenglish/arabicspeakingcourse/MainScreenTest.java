/*
 * Robolectric tests drive the main screen: its grid of phrase categories, the five feature
 * buttons, the navigation drawer items, the back-press flow and the About screen. Clicks are made
 * on real views and menu items. Each result is read from the next started intent, a dialog's state
 * or the stored preferences. The drawer closes with an animation, so the tests step the clock and
 * scroll frames through settle before checking that it has shut. Grid clicks are counted towards
 * an interstitial, which makes the order of clicks in the grid test matter.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.valrivio.sharedPreference.SharedPref;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 2 to 5 and 20: the grid, the main buttons, the drawer, the exit dialog, About. */
public class MainScreenTest extends AppTestBase {

    /** Runs the drawer's slide through its frames, as drawing the screen would. */
    private static void settle(DrawerLayout drawer) {
        // Sixty 16 ms steps advance the clock by 960 ms. Calling computeScroll after each step
        // moves the drawer by one frame, which is enough for the close to finish.
        for (int frame = 0; frame < 60; frame++) {
            idleFor(16);
            drawer.computeScroll();
        }
    }

    /**
     * Returns the class name of the next started activity. It dereferences the intent, so it is
     * only used where a click is expected to start a screen.
     */
    private String opened() {
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void gridTileOpensItsPhrasesAndEveryIntervalthClickShowsAnInterstitialFirst() {
        MainActivity main = start(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.mRecyclerView);
        // The grid has 19 categories. The first tile opens the phrase screen with its category id,
        // here 1, as the string extra _id.
        assertEquals(19, grid.getAdapter().getItemCount());
        View greetings = row(grid, 0);
        assertEquals("Greetings", text(greetings, R.id.tv_title));

        greetings.performClick();
        Intent phrases = nextStarted();
        assertEquals(DetailPageAll.class.getName(), phrases.getComponent().getClassName());
        assertEquals("1", phrases.getStringExtra("_id"));

        // The second counted click (interval 2 by default) shows the interstitial; its
        // dismissal opens the tile, which skips id 11.
        View countries = row(grid, 10);
        assertEquals("Countries", text(countries, R.id.tv_title));
        countries.performClick();
        // The tap alone starts nothing; the phrase screen appears only after idle runs the pending
        // interstitial work.
        assertNull(nextStarted());
        idle();
        assertEquals("12", nextStarted().getStringExtra("_id"));

        // The shown interstitial is used up and the next loads on resume, so the fourth counted
        // click finds none held and opens its own tile at once.
        row(grid, 1).performClick();
        assertEquals("2", nextStarted().getStringExtra("_id"));
        // Row 2 opens id 3 at once as well, so a counted click that finds no loaded interstitial
        // is not held back.
        row(grid, 2).performClick();
        assertEquals("3", nextStarted().getStringExtra("_id"));
    }

    @Test
    public void mainButtonsOpenLessonsWordOfTheDayDictionaryPracticeAndQuiz() {
        // madcount is seeded at 100 before start. Each of the five button clicks is then expected
        // to start its screen at once, with no idle step in between.
        SharedPref.getInstance(app).putLong("madcount", 100);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_lesson).performClick();
        assertEquals(EnglishLessonMain.class.getName(), opened());
        main.findViewById(R.id.ll_wordofthday).performClick();
        assertEquals(WordOfTheDay.class.getName(), opened());
        main.findViewById(R.id.ll_dictionary).performClick();
        assertEquals(DictionaryActivity.class.getName(), opened());
        main.findViewById(R.id.ll_practice).performClick();
        assertEquals(EnglishPracticeMain.class.getName(), opened());
        main.findViewById(R.id.ll_quiz).performClick();
        assertEquals(QuizOfTheDay.class.getName(), opened());
    }

    @Test
    public void drawerItemsRateMoreAppsAboutReminderPrivacyFavouritesShareAndClose() {
        MainActivity main = start(MainActivity.class);
        DrawerLayout drawer = main.findViewById(R.id.mDrawer);
        NavigationView navigation = main.findViewById(R.id.mNavigationView);
        // The store address is built from the package name, so the expectation follows whatever
        // application id the build uses.
        String store = "market://details?id=" + app.getPackageName();

        // Opening without animation puts the drawer fully open at once, while the close that an
        // item triggers is animated, hence the settle call.
        drawer.openDrawer(GravityCompat.START, false);
        // The rate item opens the store page for this package and also closes the drawer.
        navigation.getMenu().performIdentifierAction(R.id.rate_app, 0);
        assertEquals(store, nextStarted().getDataString());
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        navigation.getMenu().performIdentifierAction(R.id.more_app, 0);
        assertEquals(Constants.MORE_APPS_URL, nextStarted().getDataString());
        navigation.getMenu().performIdentifierAction(R.id.about, 0);
        assertEquals(AboutActivity.class.getName(), opened());
        navigation.getMenu().performIdentifierAction(R.id.privacy, 0);
        assertEquals(Constants.PRIVACY_POLICY_URL, nextStarted().getDataString());
        navigation.getMenu().performIdentifierAction(R.id.favourites, 0);
        assertEquals(FavouritesActivity.class.getName(), opened());

        // Share wraps an ACTION_SEND intent in a chooser. The chooser's EXTRA_INTENT carries text
        // that ends with the store details path for this package.
        navigation.getMenu().performIdentifierAction(R.id.share_app, 0);
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));

        // The daily quotes item shows an alert dialog instead of starting a screen.
        navigation.getMenu().performIdentifierAction(R.id.daily_quotes, 0);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void backClosesTheDrawerFirstThenAsksToExitOrRate() {
        MainActivity main = start(MainActivity.class);
        DrawerLayout drawer = main.findViewById(R.id.mDrawer);
        // The first back press only closes the open drawer, and the exit dialog stays hidden.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        Dialog exit = main.exitDialog;
        assertFalse(exit.isShowing());

        // The second back press shows the exit dialog. Its rate button opens the store, records
        // is_rateus_shown and leaves the activity running.
        main.onBackPressed();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.rateus).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted().getDataString());
        assertTrue(SharedPref.getInstance(app).getBoolean("is_rateus_shown", false));
        assertFalse(main.isFinishing());

        // A third back press followed by the confirm button dismisses the dialog and finishes the
        // activity.
        main.onBackPressed();
        exit.findViewById(R.id.exit_page_alert_confirm_btn).performClick();
        assertFalse(exit.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aboutShowsItsText() {
        AboutActivity about = start(AboutActivity.class);
        // withText searches the whole window for the view that shows about_content, and that view
        // must also be visible.
        View text = withText(about.getWindow().getDecorView(), app.getString(R.string.about_content));
        assertTrue(text.isShown());
        assertEquals("About", about.mToolbar.getTitle().toString());
    }
}
