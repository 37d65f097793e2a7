/*
 * Robolectric tests walk the practice screen into grammar and tenses, check the topic and detail
 * screens these open, and check what their rows read aloud. Detail screens are started from the
 * intent their list produced, so the extras that select a topic come from real navigation. A speak
 * button's first tap is paired with the failedEngineShutDown check, and only the second tap is
 * checked for the spoken definition; row taps after that reuse the same engine. Two tests go below
 * the screens: one builds a tense row adapter with a divider in a hand-made list, and one queries
 * the database for a tense's details by type.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrivio.adapter.TensesDetailAdapter;
import com.valrivio.helper.DBHelper;
import com.valrivio.model.TensesDetailModel;
import com.valrivio.model.VocabularyCategoryModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Jobs 13 to 15: practice, grammar and tenses. */
public class PracticeTest extends AppTestBase {

    /**
     * The simple past definition is expected both from the database and on the detail screen, so
     * it is kept in one constant.
     */
    private static final String PAST_DEFINITION = "It describes an action that finished in the past. "
            + "Form: subject + past form of the verb (often verb + ed).";

    @Test
    public void practiceOpensGrammarAndTenses() {
        EnglishPracticeMain practice = start(EnglishPracticeMain.class);
        practice.llEngGrammar.performClick();
        assertEquals(EnglishGrammer.class.getName(), nextStarted().getComponent().getClassName());
        practice.llEngTenses.performClick();
        assertEquals(EnglishTensesMain.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void grammarTopicShowsDefinitionExamplesAndReadsThem() {
        EnglishGrammer grammar = start(EnglishGrammer.class);
        // Three grammar topics are listed. Tapping Noun passes its name as cat_name to the detail
        // screen.
        assertEquals(3, grammar.rvGrammer.getAdapter().getItemCount());
        View noun = row(grammar.rvGrammer, 0);
        assertEquals("Noun", text(noun, R.id.tv_title));
        noun.performClick();
        Intent opened = nextStarted();
        assertEquals("Noun", opened.getStringExtra("cat_name"));

        EnglishGrammerDetail detail = start(EnglishGrammerDetail.class, opened);
        String definition = "A noun is the name of a person, place or thing. It can be the subject or the object of a sentence.";
        // The detail shows the English definition, a non-empty Arabic one, four example words and
        // three sentences.
        assertEquals(definition, detail.tvDefinition.getText().toString());
        assertTrue(detail.tvDefinitionUrdu.getText().length() > 0);
        assertEquals(4, detail.rvWords.getAdapter().getItemCount());
        assertEquals(3, detail.rvSentences.getAdapter().getItemCount());

        // The first speak tap is followed by the failedEngineShutDown check. The second tap is the
        // one expected to read the definition.
        detail.ivSpeak.performClick();
        assertTrue(failedEngineShutDown());
        detail.ivSpeak.performClick();
        assertEquals(definition, spokenAfterInit());
        View book = row(detail.rvWords, 0);
        assertEquals("Book", text(book, R.id.tv_word_title));
        // Word and sentence rows read their own titles on the same engine, with no new init step.
        book.performClick();
        assertEquals("Book", lastSpoken());
        row(detail.rvSentences, 0).performClick();
        assertEquals(text(row(detail.rvSentences, 0), R.id.tv_word_title), lastSpoken());
        assertTrue(engineShutDownOnClose(detail));
    }

    @Test
    public void eachTenseListsItsFourCategoriesAndACategoryShowsAndReadsItsSentences() {
        EnglishTensesMain tenses = start(EnglishTensesMain.class);
        // Each tense button passes its name as tense_type. The past tense intent is then used to
        // start the categories screen.
        tenses.llPresentTense.performClick();
        assertEquals("Present Tense", nextStarted().getStringExtra("tense_type"));
        tenses.findViewById(R.id.llFutureTense).performClick();
        assertEquals("Future Tense", nextStarted().getStringExtra("tense_type"));
        tenses.findViewById(R.id.llPastTense).performClick();
        EnglishTensesCategories past = start(EnglishTensesCategories.class, nextStarted());
        assertEquals("Past Tense", past.mToolbar.getTitle().toString());
        // Each tense lists four categories, running from Simple Past Tense to Past Perfect
        // Continuous Tense.
        assertEquals(4, past.rvTenses.getAdapter().getItemCount());
        assertEquals("Simple Past Tense", text(row(past.rvTenses, 0), R.id.tv_title));
        assertEquals("Past Perfect Continuous Tense", text(row(past.rvTenses, 3), R.id.tv_title));

        row(past.rvTenses, 0).performClick();
        // The category tap passes what the details screen needs to show the definition and two
        // affirmative, two negative and two question sentences.
        EnglishTensesDetails details = start(EnglishTensesDetails.class, nextStarted());
        assertEquals("Simple Past Tense", details.mToolbar.getTitle().toString());
        assertEquals(PAST_DEFINITION, details.tvDefinition.getText().toString());
        assertEquals(2, details.rvAffirmative.getAdapter().getItemCount());
        assertEquals(2, details.rvNegative.getAdapter().getItemCount());
        assertEquals(2, details.rvInterogative.getAdapter().getItemCount());

        details.ivSpeak.performClick();
        assertTrue(failedEngineShutDown());
        details.ivSpeak.performClick();
        assertEquals(PAST_DEFINITION, spokenAfterInit());
        row(details.rvInterogative, 0).performClick();
        assertEquals("Did you see Ali?", lastSpoken());
        assertTrue(engineShutDownOnClose(details));
    }

    @Test
    public void tenseDetailRowsShowTitleAndDescriptionReportTapsAndDrawTheirDividers() {
        EnglishTensesMain screen = start(EnglishTensesMain.class);
        List<VocabularyCategoryModel> tapped = new ArrayList<>();
        // A bare RecyclerView is built so the adapter and the divider decoration can be tested
        // without any screen's layout.
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        // The listener adds each tapped model to tapped, so the test can check which model was
        // handed back for the row.
        list.setAdapter(new TensesDetailAdapter(screen, Collections.singletonList(
                new VocabularyCategoryModel("Simple Past Tense", "1", "", "الماضي البسيط", "", "")),
                (position, model) -> tapped.add(model)));
        list.addItemDecoration(new DividerItemDecoration(screen));
        // Exact measure and layout at 480 by 800 make the list create its first row, which
        // getChildAt then returns.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("Simple Past Tense", text(row, R.id.tv_tense_title));
        // The row shows the model's title and, as its description, the Arabic text given as the
        // fourth constructor argument.
        assertEquals("الماضي البسيط", text(row, R.id.tv_description));
        row.findViewById(R.id.layout_item).performClick();
        assertEquals("Simple Past Tense", tapped.get(0).getTitle());
        // Drawing onto a bitmap runs the divider decoration, and the test passes as long as this
        // draw throws nothing.
        list.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void categoryDetailsJoinDefinitionRowsAndKeepOtherRowsApart() {
        DBHelper db = new DBHelper(app);
        // Definition rows come back as one model holding both sentences of PAST_DEFINITION.
        // Negative Sentence rows stay as two separate models, the second being She did not call
        // me.
        List<TensesDetailModel> definition = db.getCategoryDetails("Simple Past Tense", "Definition");
        assertEquals(1, definition.size());
        assertEquals(PAST_DEFINITION, definition.get(0).getEnglish());
        List<TensesDetailModel> negative = db.getCategoryDetails("Simple Past Tense", "Negative Sentence");
        assertEquals(2, negative.size());
        assertEquals("She did not call me.", negative.get(1).getEnglish());
        // An unknown tense gives an empty list, not null.
        assertTrue(db.getCategoryDetails("No Such Tense", "Definition").isEmpty());
    }
}
