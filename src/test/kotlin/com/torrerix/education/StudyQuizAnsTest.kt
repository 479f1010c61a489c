/*
 * Robolectric tests of the quiz answer card. The first two open the Study tab through StartPage
 * and use its real questions. The third builds the card in a bare activity with an empty list.
 * They cover a right answer moving on with no mark, a wrong answer showing both marks while
 * keeping the question, and a tap with no questions changing nothing.
 */
package com.torrerix.education

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.solrinex.bbzf.StartPage
import com.torrerix.education.view.QuizAnsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StudyQuizAnsTest {

    @Test
    fun theRightAnswerBringsTheNextQuestion() {
        val page = StartPage.openTab("Study")
        val quiz = StartPage.find(page, QuizAnsView::class.java)
        val b = quiz.binding
        val first = b.question.text.toString()
        // On the Study tab's data, item1 is the right answer to the first question, and idle()
        // lets the move to the next question run.
        b.item1.performClick()
        StartPage.idle()
        assertNotEquals(first, b.question.text.toString())
        assertEquals(View.GONE, b.item1Judge.visibility)
    }

    @Test
    fun aWrongAnswerShowsBothMarksAndKeepsTheQuestion() {
        val page = StartPage.openTab("Study")
        val quiz = StartPage.find(page, QuizAnsView::class.java)
        val b = quiz.binding
        b.item1.performClick()
        StartPage.idle()
        // The first tap answered question one. For this second question, the same option is
        // expected to be wrong.
        val second = b.question.text.toString()
        b.item1.performClick()
        StartPage.idle()
        assertEquals(View.VISIBLE, b.item1Judge.visibility)
        // After a wrong pick, item2's mark shows too, not only the mark on the option tapped.
        assertEquals(View.VISIBLE, b.item2Judge.visibility)
        assertEquals(second, b.question.text.toString())
    }

    @Test
    fun aTapWithNoQuestionsLeavesTheCardAsItIs() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // An empty string stands for no questions. The card must neither throw while parsing it
        // nor when tapped.
        val quiz = QuizAnsView(host).apply { setDataListJson("") }
        host.setContentView(quiz)
        StartPage.idle()
        quiz.binding.item1.performClick()
        // The question text stays empty, so the tap loaded nothing.
        assertEquals("", quiz.binding.question.text.toString())
    }
}
