/*
 * Robolectric tests follow the lessons screen into its three topic lists and check the
 * conversation and vocabulary screens those lists open. The lesson helper starts the lessons
 * screen, clicks a button and then starts the list screen from the intent that click produced, so
 * each list is built exactly as navigation would build it. The conversation and vocabulary tests
 * check the spoken text, the chosen voice and that the engine is shut down when the screen closes.
 * A last test pins how a conversation line is cut after its speaker prefix.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Collections;
import java.util.Locale;

/** Jobs 10 to 12: lessons, a conversation, a vocabulary topic. */
public class LessonsTest extends AppTestBase {

    /** The lesson list that a button of the lessons screen opens. */
    private EnglishLessonsDetail lesson(int button) {
        EnglishLessonMain lessons = start(EnglishLessonMain.class);
        lessons.findViewById(button).performClick();
        // The intent started by the button goes straight to the list screen, so the extras that
        // pick the topic come from the lessons screen itself.
        return start(EnglishLessonsDetail.class, nextStarted());
    }

    @Test
    public void lessonsListTheTopicsAndConversationAndVocabularyTopicsOpenTheirScreens() {
        EnglishLessonsDetail conversations = lesson(R.id.llConversation);
        assertEquals("English Conversations", conversations.mToolbar.getTitle().toString());
        // The conversations list holds three topics. Tapping one opens the conversation screen
        // with the topic title as the subcat extra.
        assertEquals(3, conversations.rvLessonDetails.getAdapter().getItemCount());
        View meeting = row(conversations.rvLessonDetails, 0);
        assertEquals("Meeting a Friend", text(meeting, R.id.tv_title));
        meeting.performClick();
        Intent conversation = nextStarted();
        assertEquals(EnglishConversationActivity.class.getName(), conversation.getComponent().getClassName());
        assertEquals("Meeting a Friend", conversation.getStringExtra("subcat"));

        // Vocabulary topics use the same list screen but open the vocabulary screen, again naming
        // the topic in subcat.
        EnglishLessonsDetail vocabulary = lesson(R.id.llVocabulary);
        row(vocabulary.rvLessonDetails, 0).performClick();
        Intent words = nextStarted();
        assertEquals(EnglishVocabularyActivity.class.getName(), words.getComponent().getClassName());
        assertEquals("Colors", words.getStringExtra("subcat"));

        EnglishLessonsDetail phrases = lesson(R.id.llPhrase);
        assertEquals("Greetings", text(row(phrases.rvLessonDetails, 0), R.id.tv_title));
        // A phrase topic row is listed, but tapping it starts no screen.
        row(phrases.rvLessonDetails, 0).performClick();
        assertNull(nextStarted());
    }

    @Test
    public void conversationReadsTheTextAfterTheColonInTheSpeakersVoice() {
        // Two voices with different locales are registered so the test can tell which voice each
        // speaker's line uses.
        Voice male = new Voice("en-us-x-sfg#male_1-local", Locale.US, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, Collections.emptySet());
        Voice female = new Voice("en-gb-x-fis#female_1-local", Locale.UK, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, Collections.emptySet());
        ShadowTextToSpeech.addVoice(male);
        ShadowTextToSpeech.addVoice(female);
        EnglishConversationActivity conversation = start(EnglishConversationActivity.class,
                new Intent().putExtra("subcat", "Meeting a Friend"));
        assertEquals("Meeting a Friend", conversation.mToolbar.getTitle().toString());
        assertEquals(5, conversation.rvConversations.getAdapter().getItemCount());
        View first = row(conversation.rvConversations, 0);
        assertEquals("A: Hello, how are you?", text(first, R.id.tv_word_title));

        // The spoken text is trimmed because getValueAfterColon keeps the space that follows the
        // colon, as the last test shows.
        first.performClick();
        assertEquals("Hello, how are you?", spokenAfterInit().trim());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Line A is read in the US voice. Row 1 is then read in the UK voice on the same engine
        // instance, so the voice is switched per line rather than per engine.
        assertEquals(male, shadowOf(tts).getCurrentVoice());

        row(conversation.rvConversations, 1).performClick();
        assertEquals("I am fine, thank you. And you?", lastSpoken().trim());
        assertEquals(female, shadowOf(tts).getCurrentVoice());
        assertTrue(engineShutDownOnClose(conversation));
    }

    @Test
    public void vocabularyTopicReadsATappedWordAndMarksItsRow() {
        EnglishVocabularyActivity vocabulary = start(EnglishVocabularyActivity.class,
                new Intent().putExtra("subcat", "Colors"));
        assertEquals("Colors", vocabulary.mToolbar.getTitle().toString());
        assertEquals(6, vocabulary.rvVocabulary.getAdapter().getItemCount());
        View red = row(vocabulary.rvVocabulary, 0);
        assertEquals("Red", text(red, R.id.tv_title));

        // Tapping Red reads the word and marks only its own row with the selected border, while
        // row 1 keeps the plain border.
        red.performClick();
        assertEquals("Red", spokenAfterInit());
        assertEquals(R.drawable.border_layout_item_selected, background(row(vocabulary.rvVocabulary, 0)));
        assertEquals(R.drawable.border_layout_item, background(row(vocabulary.rvVocabulary, 1)));
        assertTrue(engineShutDownOnClose(vocabulary));
    }

    @Test
    public void aLineIsReadFromAfterItsSpeakersColon() {
        // A line without a colon comes back unchanged. With a colon, everything after the first
        // colon is kept, including the leading space, so the time 10:30 stays whole.
        assertEquals("No speaker", Constants.getValueAfterColon("No speaker"));
        assertEquals(" Hello", Constants.getValueAfterColon("A: Hello"));
        assertEquals(" Meet at 10:30", Constants.getValueAfterColon("B: Meet at 10:30"));
    }

    /**
     * Reads which drawable resource the row's layout_item background was created from, which tells
     * the selected border from the plain one.
     */
    private static int background(View row) {
        return shadowOf(row.findViewById(R.id.layout_item).getBackground()).getCreatedFromResId();
    }
}
