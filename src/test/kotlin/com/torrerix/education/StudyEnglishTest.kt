/*
 * Opens the English entries of StepByEnglishView on the Study tab. open taps an entry and returns
 * the intent that was started. start checks that the intent targets the expected class and then
 * builds that activity. The step-by-English screen must use its data-bound layout with an empty
 * flexbox. Cloze and translation with no sentences must finish at once and open the finish page.
 * In each of the three activities, a pause must add only the minutes since the last resume.
 */
package com.torrerix.education

import android.app.Activity
import android.content.Intent
import com.solrinex.bbzf.StartPage
import com.torrerix.education.activity.ComponentClozeQuestionActivity
import com.torrerix.education.activity.ComponentTranslateActivity
import com.torrerix.education.activity.EnglishFinishAllActivity
import com.torrerix.education.activity.StepByEnglishActivity
import com.torrerix.education.databinding.EducationActivityStepByEnglishBindingImpl
import com.torrerix.education.view.StepByEnglishView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import unnamed.MmkvManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StudyEnglishTest {

    private fun open(entry: Int): Intent {
        val page = StartPage.openTab("Study")
        StartPage.find(page, StepByEnglishView::class.java).requireViewById<android.view.View>(entry).performClick()
        return shadowOf(page).nextStartedActivity
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T {
        // Fails with the class names shown when an entry opens a different activity than expected.
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun stepByEnglishOpensOnItsDataBoundLayout() {
        val activity = start(StepByEnglishActivity::class.java, open(R.id.footEnglishRoot))
        assertTrue(activity.binding is EducationActivityStepByEnglishBindingImpl)
        assertEquals(0, activity.binding.flexboxLayout.childCount)
    }

    @Test
    fun clozeAndTranslationWithoutSentencesEndOnTheFinishPage() {
        for ((entry, cls) in listOf(R.id.fillBlankRoot to ComponentClozeQuestionActivity::class.java,
                R.id.translateRoot to ComponentTranslateActivity::class.java)) {
            val activity = start(cls, open(entry))
            // The activity is already finishing right after setup, because it has no sentences to
            // show.
            assertTrue(activity.isFinishing)
            val finish = shadowOf(activity).nextStartedActivity
            // Builds the finish page from the intent that was started and presses its back button
            // on each pass.
            start(EnglishFinishAllActivity::class.java, finish).binding.btnBack.performClick()
        }
    }

    @Test
    @Config(instrumentedPackages = ["com.torrerix.education.activity"])
    fun eachPauseAddsOnlyTheMinutesSinceTheLastResume() {
        for ((entry, cls) in listOf(R.id.footEnglishRoot to StepByEnglishActivity::class.java,
                R.id.fillBlankRoot to ComponentClozeQuestionActivity::class.java,
                R.id.translateRoot to ComponentTranslateActivity::class.java)) {
            val controller = Robolectric.buildActivity(cls, open(entry)).setup()
            val store = MmkvManager.getMmkv(controller.get())
            // The counter is zeroed first, so each pass starts from 0 and not from the previous
            // activity's minutes.
            store.putInt("", 0)
            ShadowSystemClock.advanceBy(Duration.ofMinutes(2))
            // The first pause comes after two minutes and should add 2. The resume then starts
            // timing again.
            controller.pause().resume()
            ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
            // One more minute passes, so this pause should add 1, for 3 in total. If time were
            // counted from creation, the total would be 2 + 3 = 5.
            controller.pause()
            // The class name is the assertion message, so a failure shows which of the three
            // activities broke.
            assertEquals(cls.name, 3, store.getInt("", 0))
        }
    }
}
