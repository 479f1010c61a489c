/*
 * Plays the remembered-sum game on the Life tab. Each step shows two numbers, and from the next
 * step on the answer box must hold the previous step's sum. play makes six button presses: five
 * while numbers are shown, and a last one that answers the fifth sum. It can enter previous sum
 * plus 1 at one chosen step, then returns the latest dialog. Flag 1 is expected for a full round
 * and 2 for a wrong sum.
 */
package com.torrerix.education

import com.solrinex.bbzf.StartPage
import com.torrerix.education.dialog.TopGeniusGameDialog
import com.torrerix.education.view.TopGeniusCountView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LifeTopGeniusCountTest {

    private fun play(wrongAt: Int?): TopGeniusGameDialog {
        val page = StartPage.openTab("Life")
        val game = StartPage.find(page, TopGeniusCountView::class.java)
        val b = game.binding
        var previousSum = 0
        for (step in 0..5) {
            // Step 0 has no earlier sum, so nothing is typed. At wrongAt the answer is off by one,
            // for example 12 instead of 11.
            if (step > 0) b.answerEdit.setText(if (step == wrongAt) "${previousSum + 1}" else "$previousSum")
            // Step 5 shows no numbers to read, so 0 is used there, and that value is never
            // answered.
            val shown = if (step < 5) b.numberOne.text.toString().toInt() + b.numberTwo.text.toString().toInt() else 0
            b.bottomButton.performClick()
            StartPage.idle()
            // Stops right after the wrong answer, because the round is expected to end with that
            // press.
            if (step == wrongAt) break
            previousSum = shown
        }
        return ShadowDialog.getLatestDialog() as TopGeniusGameDialog
    }

    @Test
    fun fiveSumsRememberedEndWithTheWinScreenAndTheSecondsUsed() {
        val dialog = play(wrongAt = null)
        assertTrue(dialog.isShowing)
        assertEquals(1, dialog.flag)
        // The time text must equal 30 minus the dialog's time field, for example "8" when time is
        // 22.
        assertEquals("${30 - dialog.time}", dialog.binding.timeText.text.toString())
    }

    @Test
    fun aWrongSumEndsTheRoundWithTheFailScreen() {
        val dialog = play(wrongAt = 2)
        assertTrue(dialog.isShowing)
        assertEquals(2, dialog.flag)
    }
}
