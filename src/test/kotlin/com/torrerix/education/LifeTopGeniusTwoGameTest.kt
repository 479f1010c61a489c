/*
 * playAllPairs finds the TopGeniusTwoGameView whose recycler uses the requested adapter and reads
 * the card types from it. It then matches cards in order: each turn takes the first card left and
 * the first remaining card that the matches rule accepts. It clicks both cards, lets time pass on
 * the main looper, and at the end expects the result dialog to be showing. The last test launches
 * the start page, switches to the Life tab and checks that a second pause right after a resume
 * leaves today's stored count unchanged.
 */
package com.torrerix.education

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.solrinex.bbzf.StartPage
import com.torrerix.component.R
import com.torrerix.component.util.CalendarUtil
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowSystemClock
import unnamed.MmkvManager
import java.time.Duration

/** The two top-genius games on the Life page: pairs of equal numbers (remember) and pairs making ten. */
@RunWith(RobolectricTestRunner::class)
class LifeTopGeniusTwoGameTest {

    /**
     * mode picks the view by adapter class. items reads the cards from that adapter, and matches
     * decides whether two card types form a pair.
     */
    private fun playAllPairs(mode: Class<*>, items: (RecyclerView.Adapter<*>) -> List<TopGeniusTwoGamesActivity.Item>,
                             matches: (Int, Int) -> Boolean): TopGeniusGameDialog {
        val page = StartPage.openTab("Life")
        // StartPage.all collects every such view on the page. The first recycler whose adapter is
        // an instance of mode is used.
        val recycler = StartPage.all(page.window.decorView, TopGeniusTwoGameView::class.java)
            .map { it.binding.topGeniusRecycler }.first { mode.isInstance(it.adapter) }
        val cards = items(recycler.adapter!!)
        // left holds the positions not yet paired. first{} throws if a card has no partner left,
        // so the deck must pair up completely. For example, with types 3, 7, 5, 5 under the
        // sum-to-ten rule, 3 pairs with 7 and 5 with 5.
        val left = cards.indices.toMutableList()
        while (left.isNotEmpty()) {
            val first = left.removeAt(0)
            val second = left.first { matches(cards[first].type, cards[it].type) }
            left.remove(second)
            for (position in listOf(first, second)) {
                // !! fails if the card has no view holder, so every card must be laid out on
                // screen.
                recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
                // Moves the main looper's clock forward so that work posted with a delay of up to
                // 350 ms after a flip runs.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350))
            }
            // A further 600 ms after each pair lets the game finish the work it posts after a
            // match, before the next pair is clicked.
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

    @Test
    @Config(instrumentedPackages = ["com.torrerix.education.view"])
    fun aSecondPauseAddsOnlyTheMinutesSinceTheLastResume() {
        val controller = StartPage.launch()
        val tabs = controller.get().requireViewById<TabLayout>(R.id.tabLayout)
        val life = (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == "Life" }
        controller.get().requireViewById<ViewPager2>(R.id.tabPager).setCurrentItem(life, false)
        StartPage.idle()
        val store = MmkvManager.getMmkv(controller.get())
        // Today's day start, taken from the shadow clock, is the key whose count is compared.
        val key = "${CalendarUtil.getDayStart(ShadowSystem.currentTimeMillis())}"
        // Two minutes pass before the first pause, so that pause has time to add to today's count.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2))
        controller.pause()
        val first = store.getInt(key, 0)
        // No time passes between this resume and pause, so a pause that adds only the minutes
        // since the last resume adds 0 and the count stays equal.
        controller.resume().pause()
        assertEquals(first, store.getInt(key, 0))
    }
}
