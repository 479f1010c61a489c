/*
 * Plays the math game activity built straight from an intent with a theme colour. One test clicks
 * cells of its recycler and checks the level count stored through MmkvManager. The other takes the
 * tip thirteen times, checking each shown answer against the two shown numbers and then moving on
 * through the dialog's next button.
 */
package com.torrerix.education

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.activity.GoldGeniusMathActivity
import com.torrerix.education.dialog.GoldGeniusDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import unnamed.MmkvManager

@RunWith(RobolectricTestRunner::class)
class LifeGoldGeniusMathTest {

    private fun open(): GoldGeniusMathActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), GoldGeniusMathActivity::class.java)
            .putExtra("", BaseJsonViewData().apply { themeColor = "#FFF9A825" })
        return Robolectric.buildActivity(GoldGeniusMathActivity::class.java, intent).setup().get()
    }

    @Test
    fun solvingTheFirstLevelUnlocksTheSecond() {
        val game = open()
        val list: RecyclerView = game.binding.recycler
        // click scrolls to the position and lays the list out at 800 by 200 px, so that the
        // position has a bound holder before it is clicked.
        fun click(position: Int) {
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 800, 200)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        // Position 15 and then position 14 are clicked, after which the stored level count must
        // read 2.
        click(15)
        click(14)
        assertEquals(2, MmkvManager.getInstance3(game).getInt("", 0))
    }

    @Test
    fun theTipShowsTheQuestionsOwnSum() {
        val game = open()
        // In each round, the tip fills in the answer, which must be the sum, difference or product
        // of the two numbers. The dialog's next button then moves on to the following question.
        repeat(13) {
            game.binding.tip.performClick()
            val a = game.binding.number1.text.toString().toInt()
            val b = game.binding.number2.text.toString().toInt()
            assertTrue(game.binding.answer.text.toString().toInt() in listOf(a + b, a - b, a * b))
            (ShadowDialog.getLatestDialog() as GoldGeniusDialog).binding.nextButton.performClick()
        }
    }
}
