/*
 * Tests the word-of-the-day and quiz-of-the-day screens against the choice each keeps in
 * SharedPref. The id stored under "number" or "number_quiz" is looked up with DBHelper.getWordById
 * and compared with what the screen shows. The quiz tests press options and submit, then read each
 * button's background resource to tell selected, correct and wrong marks apart. A day is told by
 * the yyyy-MM-dd date under "oldtime" and "oldtime_quiz", so the last test keeps the choices by
 * relaunching and forces new ones by writing a date that is never today.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.Button;

import com.valrivio.helper.DBHelper;
import com.valrivio.model.TensesDetailModel;
import com.valrivio.sharedPreference.SharedPref;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

/** Jobs 16 and 17: the word and the quiz of the day. */
public class DailyTest extends AppTestBase {

    private static String today() {
        // Uses the same yyyy-MM-dd form the screens store, in Locale.US so the digits stay ASCII.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private TensesDetailModel word(String key) {
        // Reads the id the screen stored, or 0 when none is stored, and fetches that row from the
        // database.
        return new DBHelper(app).getWordById(String.valueOf(SharedPref.getInstance(app).getInt(key, 0)));
    }

    private static Button[] options(QuizOfTheDay quiz) {
        return new Button[]{quiz.btOp1, quiz.btOp2, quiz.btOp3, quiz.btOp4};
    }

    private static Button withAnswer(QuizOfTheDay quiz, String text, boolean right) {
        for (Button option : options(quiz)) {
            // With right true this finds the option whose text equals the given text; with false,
            // the first option that differs. It returns null if none qualifies.
            if (option.getText().toString().equals(text) == right) {
                return option;
            }
        }
        return null;
    }

    private static int background(Button button) {
        // The drawable resource the background was created from, so marks can be compared as
        // resource ids.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void wordOfTheDayShowsAStoredWordAndReadsIt() {
        WordOfTheDay day = start(WordOfTheDay.class);
        int number = SharedPref.getInstance(app).getInt("number", 0);
        assertTrue(number >= 1 && number <= 36793);
        TensesDetailModel word = word("number");
        assertEquals(word.getEnglish(), day.tvEnglish.getText().toString());
        assertEquals(word.getUrdu(), day.tvUrdu.getText().toString());
        day.ivSpeak.performClick();
        // The first press meets an engine that fails to start, which the screen must shut down.
        // The second press gets a new engine that reports ready and speaks the English word.
        assertTrue(failedEngineShutDown());
        day.ivSpeak.performClick();
        assertEquals(word.getEnglish(), spokenAfterInit());
        // Leaving the screen also shuts its engine down.
        assertTrue(engineShutDownOnClose(day));
    }

    @Test
    public void quizMarksTheRightAnswerOnSubmitAndLocksTheButtons() {
        QuizOfTheDay quiz = start(QuizOfTheDay.class);
        TensesDetailModel word = word("number_quiz");
        assertEquals("What is the meaning of '" + word.getWord() + "'", quiz.tvQuestion.getText().toString());
        Button right = withAnswer(quiz, word.getMeaning(), true);

        quiz.btSubmit.performClick();
        // A submit with nothing chosen is ignored, and the button stays enabled.
        assertTrue(quiz.btSubmit.isEnabled());

        right.performClick();
        // Choosing an option marks it as selected before anything is judged.
        assertEquals(R.drawable.answer_selection_filled, background(right));
        quiz.btSubmit.performClick();
        assertEquals(R.drawable.correct_selection, background(right));
        // After a submit every option and submit itself are disabled, so the answer cannot change.
        for (Button option : options(quiz)) {
            assertFalse(option.isEnabled());
        }
        assertFalse(quiz.btSubmit.isEnabled());
    }

    @Test
    public void aWrongPickStaysMarkedBesideTheRightAnswer() {
        // Storing today's date with id 1 makes the screen keep this question instead of choosing a
        // new one, and the stored set supplies its four options.
        SharedPref.getInstance(app).putString("oldtime_quiz", today());
        SharedPref.getInstance(app).putInt("number_quiz", 1);
        app.getSharedPreferences("set", Context.MODE_PRIVATE).edit().putStringSet("meanings_list",
                new HashSet<>(Arrays.asList("سلام", "عائلة", "كتاب", "ماء"))).commit();
        QuizOfTheDay quiz = start(QuizOfTheDay.class);
        assertEquals("What is the meaning of 'peace'", quiz.tvQuestion.getText().toString());
        Button right = withAnswer(quiz, "سلام", true);
        Button wrong = withAnswer(quiz, "سلام", false);

        wrong.performClick();
        quiz.btSubmit.performClick();
        // Both marks show at once, so the user sees what they picked and what was right.
        assertEquals(R.drawable.key_press, background(wrong));
        assertEquals(R.drawable.correct_selection, background(right));
    }

    @Test
    public void theWordAndTheQuestionStayTheSameAllDayAndChangeOnAnotherDay() {
        start(WordOfTheDay.class);
        start(QuizOfTheDay.class);
        int number = SharedPref.getInstance(app).getInt("number", 0);
        int question = SharedPref.getInstance(app).getInt("number_quiz", 0);
        WordOfTheDay again = start(WordOfTheDay.class);
        QuizOfTheDay quizAgain = start(QuizOfTheDay.class);
        assertEquals(number, SharedPref.getInstance(app).getInt("number", 0));
        assertEquals(question, SharedPref.getInstance(app).getInt("number_quiz", 0));
        assertEquals(word("number").getEnglish(), again.tvEnglish.getText().toString());
        // The shown options must be exactly the set saved under meanings_list; they are compared
        // as sets because order may differ.
        assertEquals(new HashSet<>(quizAgain.meaningsList), app.getSharedPreferences("set", Context.MODE_PRIVATE)
                .getStringSet("meanings_list", null));

        // A stored date of "00" never equals today, so both screens treat the day as new and store
        // today's date.
        SharedPref.getInstance(app).putString("oldtime", "00");
        SharedPref.getInstance(app).putString("oldtime_quiz", "00");
        start(WordOfTheDay.class);
        start(QuizOfTheDay.class);
        assertEquals(today(), SharedPref.getInstance(app).getString("oldtime", ""));
        assertEquals(today(), SharedPref.getInstance(app).getString("oldtime_quiz", ""));
    }
}
