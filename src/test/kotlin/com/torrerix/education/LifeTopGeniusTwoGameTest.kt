package com.torrerix.education

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.solrinex.bbzf.StartPage
import com.torrerix.education.activity.TopGeniusTwoGamesActivity
import com.torrerix.education.adapter.TopGeniusIn10Adapter
import com.torrerix.education.adapter.TopGeniusRememberAdapter
import com.torrerix.education.dialog.TopGeniusGameDialog
import com.torrerix.education.view.TopGeniusTwoGameView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The two top-genius games on the Life page: pairs of equal numbers (remember) and pairs making ten. */
@RunWith(RobolectricTestRunner::class)
class LifeTopGeniusTwoGameTest {

    private fun playAllPairs(mode: Class<*>, items: (RecyclerView.Adapter<*>) -> List<TopGeniusTwoGamesActivity.Item>,
                             matches: (Int, Int) -> Boolean): TopGeniusGameDialog {
        val page = StartPage.openTab("Life")
        val recycler = StartPage.all(page.window.decorView, TopGeniusTwoGameView::class.java)
            .map { it.binding.topGeniusRecycler }.first { mode.isInstance(it.adapter) }
        val cards = items(recycler.adapter!!)
        val left = cards.indices.toMutableList()
        while (left.isNotEmpty()) {
            val first = left.removeAt(0)
            val second = left.first { matches(cards[first].type, cards[it].type) }
            left.remove(second)
            for (position in listOf(first, second)) {
                recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350))
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
        val dialog = ShadowDialog.getLatestDialog() as TopGeniusGameDialog
        assertTrue(dialog.isShowing)
        return dialog
    }

    @Test
    fun everyPairMakingTenEndsWithTheWinScreenAndTheSecondsUsed() {
        val dialog = playAllPairs(TopGeniusIn10Adapter::class.java, { (it as TopGeniusIn10Adapter).items }) { a, b -> a + b == 10 }
        assertEquals(1, dialog.flag)
        assertEquals("${30 - dialog.time}", dialog.binding.timeText.text.toString())
    }

    @Test
    fun everyPairOfEqualCardsTurnedOverEndsWithTheWinScreen() {
        val dialog = playAllPairs(TopGeniusRememberAdapter::class.java, { (it as TopGeniusRememberAdapter).items }) { a, b -> a == b }
        assertEquals(1, dialog.flag)
        assertEquals("${30 - dialog.time}", dialog.binding.timeText.text.toString())
    }
}
