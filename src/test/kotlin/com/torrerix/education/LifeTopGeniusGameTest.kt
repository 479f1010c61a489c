/*
 * Builds the top-genius entry view in a bare host with JSON theme data, taps its count-game entry
 * and builds TopGeniusCountActivity from the intent that was started. It then plays the six
 * presses of a full round, where each answer is the sum shown one step earlier. The latest dialog
 * must carry flag 1. This reaches the game through the entry view instead of through the Life tab.
 */
package com.torrerix.education

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torrerix.education.activity.TopGeniusCountActivity
import com.torrerix.education.dialog.TopGeniusGameDialog
import com.torrerix.education.view.TopGeniusGameView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LifeTopGeniusGameTest {

    @Test
    fun theCountGameOpenedFromTheEntryEndsWithTheWinScreen() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val entry = TopGeniusGameView(host).apply {
            setDataJson("{\"themeColor\": \"#FF2E7D32\", \"container\": \"#FFE8F5E9\", \"countItemColor\": \"#FFE8F5E9\"}")
        }
        host.setContentView(entry)
        // Idles the main looper so that work posted while the view was set up and attached runs
        // before the entry is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        entry.findViewById<View>(R.id.top_genius_game_count).performClick()
        val intent = shadowOf(host).nextStartedActivity
        val game = Robolectric.buildActivity(TopGeniusCountActivity::class.java, intent).setup().get().binding
        var previousSum = 0
        for (step in 0..5) {
            // Step 0 has nothing to answer. Later steps enter the sum read one press earlier, for
            // example 4 + 7 gives 11.
            if (step > 0) game.answerEdit.setText("$previousSum")
            // After the fifth press no numbers are read, so 0 fills in, and the loop ends before
            // it would be answered.
            val shown = if (step < 5) game.numberOne.text.toString().toInt() + game.numberTwo.text.toString().toInt() else 0
            game.bottomButton.performClick()
            previousSum = shown
        }
        assertEquals(1, (ShadowDialog.getLatestDialog() as TopGeniusGameDialog).flag)
    }
}
