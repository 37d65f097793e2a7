/*
 * Robolectric tests drive the dictionary list and a word's detail screen through the shared
 * AppTestBase helpers: start launches an activity, row and text read a list row, and nextStarted
 * yields the next started intent or null. The words load through an AsyncTask, so most tests first
 * wait for the list's adapter, and one test holds the load back so it can type a search before the
 * words arrive. The detail tests check what the speech engine says. When no English voice is
 * available, they check that each tap replaces the previous media player.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import org.junit.Test;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** Jobs 8 and 9: the dictionary and a word's detail. */
public class DictionaryTest extends AppTestBase {

    /**
     * Polls until the list has an adapter, since the words arrive asynchronously and any count or
     * row read before that would hit a null adapter.
     */
    private DictionaryActivity loaded() throws InterruptedException {
        DictionaryActivity dictionary = start(DictionaryActivity.class);
        waitFor(() -> dictionary.rvSearchResult.getAdapter() != null);
        return dictionary;
    }

    @Test
    public void dictionaryListsAllWordsAndATapOpensTheWordWithAnInterstitialOnEveryIntervalthTap() throws Exception {
        DictionaryActivity dictionary = loaded();
        // All 30 words are listed while the search is empty. The first row shows the English word
        // as its title and the Arabic word as its subtitle.
        assertEquals(30, dictionary.rvSearchResult.getAdapter().getItemCount());
        View apple = row(dictionary.rvSearchResult, 0);
        assertEquals("apple", text(apple, R.id.tv_word_title));
        assertEquals("تفاحة", text(apple, R.id.tv_word_subtitle));

        // The first tap opens the detail at once and passes both halves as the english_word and
        // urdu_word extras.
        apple.performClick();
        Intent detail = nextStarted();
        assertEquals(DictionaryDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("apple", detail.getStringExtra("english_word"));
        assertEquals("تفاحة", detail.getStringExtra("urdu_word"));

        // The second tap starts nothing straight away. The detail for row 1 opens only after the
        // main looper is idled, so the interstitial step sits between the tap and the navigation.
        row(dictionary.rvSearchResult, 1).performClick();
        assertNull(nextStarted());
        idle();
        assertEquals("beautiful", nextStarted().getStringExtra("english_word"));
    }

    @Test
    public void searchNarrowsByWordShowsTheNotFoundPanelAndSearchesOnline() throws Exception {
        DictionaryActivity dictionary = loaded();
        // The filter ignores case: the upper-case query BOO still leaves exactly one of the 30
        // words, and the not-found panel stays hidden.
        dictionary.mSearchView.setQuery("BOO", false);
        assertEquals(1, dictionary.rvSearchResult.getAdapter().getItemCount());
        assertEquals(View.GONE, dictionary.llNotFound.getVisibility());

        // A query with no match swaps the panels, hiding the list and showing the not-found panel,
        // whose button sends the query to a web search.
        dictionary.mSearchView.setQuery("qwerty", false);
        assertEquals(View.VISIBLE, dictionary.llNotFound.getVisibility());
        assertEquals(View.GONE, dictionary.rvSearchResult.getVisibility());
        dictionary.btOnline.performClick();
        assertEquals("http://www.google.com/#q=qwerty", nextStarted().getDataString());

        // Clearing the query restores all 30 words and swaps the panels back, so an empty query
        // shows everything.
        dictionary.mSearchView.setQuery("", false);
        assertEquals(30, dictionary.rvSearchResult.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, dictionary.rvSearchResult.getVisibility());
        assertEquals(View.GONE, dictionary.llNotFound.getVisibility());
    }

    @Test
    public void wordDetailShowsTheWordAndItsMeaningAndReadsTheWord() {
        DictionaryDetail detail = start(DictionaryDetail.class,
                new Intent().putExtra("english_word", "water").putExtra("urdu_word", "ماء"));
        assertEquals("water", detail.tvEnglish.getText().toString());
        assertEquals("ماء", detail.tvUrdu.getText().toString());
        spokenAfterInit();
        detail.ivSpeak.performClick();
        assertEquals("water", lastSpoken());
        assertEquals(new Locale("en", "US"), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getCurrentLanguage());
        assertTrue(engineShutDownOnClose(detail));
    }

    @Test
    public void withoutAnEnglishVoiceEachTapFetchesTheWordOnlineOnANewPlayer() {
        // Resetting the shadow leaves no English voice available, which sends the detail down its
        // online playback path.
        ShadowTextToSpeech.reset();
        DictionaryDetail detail = start(DictionaryDetail.class,
                new Intent().putExtra("english_word", "water").putExtra("urdu_word", "ماء"));
        spokenAfterInit();
        // The playback address lives in a hidden asset: without it playing fails and says so.
        detail.ivSpeak.performClick();
        assertEquals(app.getString(R.string.audio_not_available), ShadowToast.getTextOfLatestToast());
        // Keeps the player from the first tap so the test can check that the second tap releases
        // it into the END state rather than reusing it.
        MediaPlayer first = detail.mediaPlayer;
        detail.ivSpeak.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void aSearchTypedWhileTheWordsLoadIsAppliedOnceTheyHaveLoaded() {
        // AsyncTask background work is queued on this paused executor, so the words stay unloaded
        // until runAll is called.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        DictionaryActivity dictionary = start(DictionaryActivity.class);
        // Cancelling the progress dialog lets the query be typed while the load is still pending.
        dictionary.progressDialog.cancel();
        dictionary.mSearchView.setQuery("BOO", false);
        // runAll performs the queued load and idle delivers its result on the main thread. The
        // pending BOO query must then be applied, leaving only book.
        background.runAll();
        idle();
        assertEquals(1, dictionary.rvSearchResult.getAdapter().getItemCount());
        assertEquals("book", text(row(dictionary.rvSearchResult, 0), R.id.tv_word_title));
    }
}
