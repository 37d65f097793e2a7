/*
 * Robolectric tests cover a category's phrase list and the favourites screen, both backed by the
 * phrase database that phrasesDb opens directly. Each row reads its English half aloud from
 * layout_positive and its Arabic half from layout_negative. A tap made before the engine is ready
 * replaces that engine, so only the latest tap is spoken. Stars on rows are written to the
 * database, which the tests query to confirm, and the search box filters rows regardless of case.
 * One test removes the Arabic voice to check the online fallback and the message shown when the
 * device is offline.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.valrivio.helper.DBHelper;
import com.valrivio.model.SpanishDataModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

/** Jobs 6 and 7: a category's phrases and the favourites. */
public class PhrasesTest extends AppTestBase {

    /**
     * Opens the database file the screens read, so the tests can check and set favourites without
     * going through the UI.
     */
    private DBHelper phrasesDb() {
        return new DBHelper(app, "arabic_more.db", 1);
    }

    /**
     * Returns the resource id the row's star drawable was made from, which tells the empty star
     * from the filled one.
     */
    private static int favouriteIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.favourite_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void phraseListReadsEitherHalfAloudStoresTheStarAndFilters() {
        DetailPageAll phrases = start(DetailPageAll.class, new Intent().putExtra("_id", "1"));
        assertEquals("Greetings", phrases.mToolbar.getTitle().toString());
        RecyclerView list = phrases.rvSearchResult;
        // Category 1 holds three phrases. Each row shows the English title, the Arabic subtitle
        // and a Latin-letter spelling in tv_detail.
        assertEquals(3, list.getAdapter().getItemCount());
        View hello = row(list, 0);
        assertEquals("Hello", text(hello, R.id.tv_title));
        assertEquals("مرحبا", text(hello, R.id.tv_sub_title));
        assertEquals("marhaban", text(hello, R.id.tv_detail));

        hello.findViewById(R.id.layout_positive).performClick();
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Tapping the other half before the first engine has initialised shuts that engine down
        // and creates a new one.
        hello.findViewById(R.id.layout_negative).performClick();
        assertTrue(shadowOf(first).isShutdown());
        // Completing init on the old engine afterwards must speak nothing, so a stale callback
        // cannot read the earlier half.
        shadowOf(first).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertNull(lastSpoken());
        assertEquals("مرحبا", spokenAfterInit());
        hello.findViewById(R.id.layout_positive).performClick();
        // Once the engine has settled, each half speaks its own text, and the Arabic half uses the
        // ar-SA locale.
        assertEquals("Hello", spokenAfterInit());
        hello.findViewById(R.id.layout_negative).performClick();
        assertEquals("مرحبا", spokenAfterInit());
        assertEquals(new Locale("ar", "SA"), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getCurrentLanguage());

        assertEquals(R.drawable.ic_favourites, favouriteIcon(hello));
        // Starring flips the icon to the filled star and stores the flag, so the database returns
        // exactly this one phrase as a favourite.
        hello.findViewById(R.id.favourite_icon).performClick();
        assertEquals(R.drawable.ic_favourites_filled, favouriteIcon(hello));
        List<SpanishDataModel> starred = phrasesDb().getFavoritePhrases();
        assertEquals(1, starred.size());
        assertEquals("Hello", starred.get(0).getEnglish());

        SearchView search = phrases.findViewById(R.id.msearch);
        // GOOD matches two of the three phrases despite the case difference, and clearing the
        // query brings all three back.
        search.setQuery("GOOD", false);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Good morning", text(row(list, 0), R.id.tv_title));
        search.setQuery("", false);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void withoutAVoiceForTheLanguageThePhraseGoesOnlineOrSaysItNeedsTheInternet() {
        ShadowTextToSpeech.reset();
        // After the reset only en-US is available, so the Arabic half lacks a voice and takes the
        // online path.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "US"));
        DetailPageAll phrases = start(DetailPageAll.class, new Intent().putExtra("_id", "1"));
        View hello = row(phrases.rvSearchResult, 0);

        // Online the phrase is fetched from the playback address, which lives in a hidden asset:
        // without it playing fails and says so.
        hello.findViewById(R.id.layout_negative).performClick();
        spokenAfterInit();
        assertEquals(app.getString(R.string.playing_error), ShadowToast.getTextOfLatestToast());
        MediaPlayer first = phrases.mediaPlayer;
        // A second tap releases the previous player, which ends in the END state.
        hello.findViewById(R.id.layout_negative).performClick();
        spokenAfterInit();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the phrase is neither spoken nor fetched, and the tts_lang_error
        // message is shown instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        hello.findViewById(R.id.layout_negative).performClick();
        assertEquals(null, spokenAfterInit());
        assertEquals(app.getString(R.string.tts_lang_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesListTheStarredPhrasesReadThemFilterAndUnstarringRemovesTheRow() {
        // Started before anything is starred, the screen shows the empty message and hides the
        // list.
        FavouritesActivity none = start(FavouritesActivity.class);
        assertEquals(View.VISIBLE, none.tvNoFav.getVisibility());
        assertEquals(View.GONE, none.rvSearchResult.getVisibility());

        // Stars the rows with _id 1 and 5 directly in the database, and a fresh instance is then
        // started to list them.
        phrasesDb().updateFavorite(1, "_id = ?", new String[]{"1"});
        phrasesDb().updateFavorite(1, "_id = ?", new String[]{"5"});
        FavouritesActivity favourites = start(FavouritesActivity.class);
        assertEquals(View.GONE, favourites.tvNoFav.getVisibility());
        RecyclerView list = favourites.rvSearchResult;
        assertEquals(2, list.getAdapter().getItemCount());
        View hello = row(list, 0);
        assertEquals(R.drawable.ic_favourites_filled, favouriteIcon(hello));

        assertTrue(failedEngineShutDown());
        hello.findViewById(R.id.layout_negative).performClick();
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // As on the phrase screen, a second tap before init shuts the first engine down, and only
        // the newer engine's text is spoken.
        hello.findViewById(R.id.layout_positive).performClick();
        assertTrue(shadowOf(first).isShutdown());
        shadowOf(first).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertNull(lastSpoken());
        assertEquals("Hello", spokenAfterInit());

        SearchView search = favourites.findViewById(R.id.msearch);
        // The query name matches only one of the two starred phrases.
        search.setQuery("name", false);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("What is your name?", text(row(list, 0), R.id.tv_title));
        search.setQuery("", false);

        // Unstarring the first row removes it from the list and from the database, leaving only
        // the question phrase.
        row(list, 0).findViewById(R.id.favourite_icon).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("What is your name?", text(row(list, 0), R.id.tv_title));
        List<SpanishDataModel> starred = phrasesDb().getFavoritePhrases();
        assertEquals(1, starred.size());
        assertTrue(starred.get(0).getEnglish().startsWith("What"));
        // Filtering and then clearing still shows one row. The removed phrase is therefore dropped
        // from the full list the search restores from, not just from the rows on screen.
        search.setQuery("o", false);
        search.setQuery("", false);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
