/*
 * An end-to-end Robolectric test of the falling-notes game. It taps start on the Study tab's
 * StepActiveView and builds StepActiveActivity from the intent sent. It then lets the clock run
 * past a minute with no taps. The end dialog must report 0, and its again button must finish this
 * screen and start a new game.
 */
package com.torrerix.education

import com.solrinex.bbzf.StartPage
import com.torrerix.education.activity.StepActiveActivity
import com.torrerix.education.dialog.StepActiveDialog
import com.torrerix.education.view.StepActiveView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StudyStepActiveTest {

    @Test
    fun aMinuteOfFallingNotesEndsWithTheLitCountAndAnotherRound() {
        val page = StartPage.openTab("Study")
        StartPage.find(page, StepActiveView::class.java).requireViewById<android.view.View>(R.id.start).performClick()
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(StepActiveActivity::class.java.name, intent.component!!.className)
        // Robolectric does not launch started activities by itself, so the game is built from the
        // captured intent to keep its extras.
        val game = Robolectric.buildActivity(StepActiveActivity::class.java, intent).setup().get()

        // Advancing the main looper 61 seconds runs every timer due within the one-minute round,
        // plus a second of margin so the end has fired.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        val dialog = ShadowDialog.getLatestDialog() as StepActiveDialog
        // No note was tapped, so the lit count in the dialog is 0.
        assertEquals("0", dialog.binding.number.text.toString())
        dialog.binding.again.performClick()
        assertTrue(game.isFinishing)
        // The new round is read from the game activity's own queue, not the Study page's.
        assertEquals(StepActiveActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
    }
}
