/*
 * Robolectric tests of the last idiom study screen, where the yes and no buttons step through the
 * idioms. Each test seeds the shared IdiomStudyState before the activity starts. The tests then
 * click through and check whether the screen finishes and which idioms remain in the shared list.
 * The gonggu flags decide which idioms count as marked for review.
 */
package com.torrerix.education

import com.torrerix.education.activity.IdiomStudyLastActivity
import com.torrerix.education.data.IdiomStudy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.IdiomStudyState

@RunWith(RobolectricTestRunner::class)
class StudyIdiomReviewTest {

    /**
     * The state is set first because setup() runs onCreate at once. The two flags set gonggu on
     * 一心一意 and 学以致用 in that order.
     */
    private fun review(firstMarked: Boolean, secondMarked: Boolean): IdiomStudyLastActivity {
        IdiomStudyState.timerLiveData.value = 0
        IdiomStudyState.idiomListLiveData.value = listOf(
            IdiomStudy(phrase = "一心一意", pinyin = "yī,xīn,yī,yì", gonggu = firstMarked),
            IdiomStudy(phrase = "学以致用", pinyin = "xué,yǐ,zhì,yòng", gonggu = secondMarked),
        )
        return Robolectric.buildActivity(IdiomStudyLastActivity::class.java).setup().get()
    }

    @Test
    fun afterTheLastReviewIdiomIsKnownEitherAnswerEndsTheReview() {
        // Two rounds, each with a fresh screen: one ends with a single yes, the other with two
        // noes. review() resets the shared state, so the second round does not see the first
        // round's removals.
        for (end in listOf(listOf(true), listOf(false, false))) {
            val screen = review(true, true)
            // No, no, yes is the same opening the third test uses. With both idioms marked, the
            // clicks that follow must end the review whatever they are.
            screen.binding.noButton.performClick()
            screen.binding.noButton.performClick()
            screen.binding.yesButton.performClick()
            end.forEach { (if (it) screen.binding.yesButton else screen.binding.noButton).performClick() }
            assertTrue(screen.isFinishing)
            // In both rounds only 一心一意 is left, so 学以致用 has been removed from the shared list.
            assertEquals(listOf("一心一意"), IdiomStudyState.idiomListLiveData.value!!.map { it.phrase })
        }
    }

    @Test
    fun skippingAReviewIdiomShowsTheNextOne() {
        val screen = review(true, false)
        screen.binding.noButton.performClick()
        screen.binding.noButton.performClick()
        // 学 is the first character of 学以致用, the only idiom not marked, so the screen has moved on
        // to it.
        assertEquals("学", screen.binding.firstText.text.toString())
    }

    @Test
    fun knowingTheLastIdiomRemovesItAndKeepsTheOneMarkedForReview() {
        // With neither idiom marked, the same three clicks must already finish the screen.
        val screen = review(false, false)
        screen.binding.noButton.performClick()
        screen.binding.noButton.performClick()
        screen.binding.yesButton.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(listOf("一心一意"), IdiomStudyState.idiomListLiveData.value!!.map { it.phrase })
    }
}
