/*
 * Robolectric tests that open the Steps tab or a bare start activity through StartPage and drive
 * its widgets and dialogs on the main looper. Rewards come back on another thread, so waitFor
 * combines real sleeps with looper idling. Timed behaviour is checked by advancing the paused
 * looper clock with idleFor. Countdown state is written through MmkvManager before the views
 * start, then read back or judged from a button's enabled state as time passes.
 */
package com.torrerix.page_step

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.solrinex.bbzf.StartPage
import com.torrerix.component.view.ChestCrashView
import com.torrerix.component.view.TopPayoutsView
import com.torrerix.page_step.adapter.WheelAdapter
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.dialog.BaseYesNoDialog
import com.torrerix.page_step.dialog.CrashCountDownDialog
import com.torrerix.page_step.dialog.TabPayoutsCustomerDialog
import com.torrerix.page_step.dialog.WheelTurnDialog
import com.torrerix.page_step.view.AudioRedPackRechargeView
import com.torrerix.page_step.view.RedPackRechargeView
import com.torrerix.page_step.view.TurnWheelBgView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.MmkvManager
import unnamed.StringDecoder

/** The Steps tab's chest and payouts widgets, opened from the start, and its wheel and yes/no dialogs (its red packet: StepVideoAdRequestTest). */
@RunWith(RobolectricTestRunner::class)
class StepPageTest {

    /** Runs the main looper until the reward request, answered on another thread, has come back. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // The limit is ten seconds of real time. Past it, check throws IllegalStateException
        // naming what never arrived.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            // The sleep gives the other thread time to answer, and idle() then runs what it posted
            // to the main thread. Without the sleep the loop would spin without letting that
            // thread progress.
            Thread.sleep(20)
            StartPage.idle()
        }
    }

    @Test
    fun openingTheChestShowsTheRewardThenCountsDownUntilItOpensAgain() {
        val chest = StartPage.find(StartPage.openTab("Steps"), ChestCrashView::class.java)

        chest.findViewById<View>(R.id.chest_iv).performClick()
        // The chest tap asks for a reward, and the loop waits until the reward dialog is the last
        // dialog shown.
        waitFor("reward dialog") { ShadowDialog.getLatestDialog() is CrashCountDownDialog }
        val reward = ShadowDialog.getLatestDialog()
        reward.findViewById<View>(R.id.certain).performClick()
        StartPage.idle()
        // Tapping certain must dismiss the reward dialog.
        assertFalse(reward.isShowing)

        // while the countdown runs a tap only tells so, no second reward is asked for
        val toasts = ShadowToast.shownToastCount()
        chest.findViewById<View>(R.id.chest_iv).performClick()
        StartPage.idle()
        // The toast count was taken just before the tap, so exactly one more toast is allowed.
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        // The latest dialog is still the dismissed reward dialog, so no new reward dialog
        // appeared.
        assertEquals(reward, ShadowDialog.getLatestDialog())
    }

    @Test
    fun aRewardTakenFromTheChestShowsItsTipOnThePayoutsWidget() {
        val activity = StartPage.openTab("Steps")
        val chest = StartPage.find(activity, ChestCrashView::class.java)
        val tip = StartPage.find(activity, TopPayoutsView::class.java).findViewById<TextView>(R.id.add_tips)

        // a reward kept from before is shown again as the page starts: let that one pass
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        // Right after the start wait, the tip must not show a plus amount. A plus amount later can
        // then only come from this test's reward.
        assertFalse(tip.isShown && tip.text.startsWith("+"))

        chest.findViewById<View>(R.id.chest_iv).performClick()
        waitFor("reward dialog") { ShadowDialog.getLatestDialog() is CrashCountDownDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.certain).performClick()
        // the packets fly to the balance, then the tip names the amount added for a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertTrue(tip.text.startsWith("+"))
        assertTrue(tip.isShown)
        // Six seconds after the tap is well past the tip's time on screen, so it must be hidden
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertFalse(tip.isShown)
    }

    @Test
    fun thePayoutsCustomerServiceOpensAndCloses() {
        val payouts = StartPage.find(StartPage.openTab("Steps"), TopPayoutsView::class.java)

        // The customer button must open TabPayoutsCustomerDialog, and its certain button must
        // dismiss it again.
        payouts.findViewById<View>(R.id.customer).performClick()
        StartPage.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is TabPayoutsCustomerDialog)
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.certain).performClick()
        StartPage.idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theChestsCountdownGoesOnFromTheTimeLeftWhenThePageClosed() {
        val store = MmkvManager.getInstance3(ApplicationProvider.getApplicationContext<Context>())
        // the countdown's key is one of the hidden strings
        store.putInt(StringDecoder.decode(""), 120)
        // The page opens with 120 seconds left on the chest countdown.
        val chest = StartPage.find(StartPage.openTab("Steps"), ChestCrashView::class.java)

        // The chest's first child belongs to a fragment, and findFragment walks up from it to that
        // fragment.
        val fragment = FragmentManager.findFragment<Fragment>(chest.getChildAt(0))
        // commitNow removes the fragment synchronously, so what it saves as it goes is in the
        // store before the read below.
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
        val left = store.getInt(StringDecoder.decode(""), 0)
        // The saved time must still be counting down from 120. The floor of 100 allows for time
        // passing while the test ran, and 120 is allowed if no whole second passed.
        assertTrue("$left s left", left in 100..120)
    }

    @Test
    fun afterTheWheelHasTurnedItsCloseButtonWorksAgain() {
        // The wheel dialog is shown over a bare start activity, with default StepViewData and an
        // empty callback.
        val dialog = WheelTurnDialog(StartPage.launch().get(), StepViewData()) {}
        dialog.show()
        StartPage.idle()
        // the centre cell starts the turn
        val wheel = dialog.findViewById<RecyclerView>(R.id.wheel_recycler).adapter as WheelAdapter
        // The click listener is called directly with a throwaway view, since the test does not
        // look up the cell's own view.
        wheel.getOnItemClickListener()!!.onItemClick(wheel, View(dialog.context), 4)
        // Six seconds of looper time covers the turn and its end, after which close must be
        // enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000))
        assertTrue(dialog.findViewById<View>(R.id.close).isEnabled)
    }

    @Test
    fun textsSetOnTheYesNoDialogBeforeItShowsAreShown() {
        // The setters return the dialog, so they chain, and both are called before show().
        val dialog = BaseYesNoDialog(StartPage.launch().get(), R.layout.common_sdk_base_dialog_is_show_video, {}, {})
            .setTitleText("Watch a video?").setYesText("Watch")
        dialog.show()
        // Both labels are read after show(), once the layout's title and yes views exist.
        assertEquals("Watch a video?", dialog.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("Watch", dialog.findViewById<TextView>(R.id.yes)!!.text.toString())
    }

    /** Charged 10 s ago, shown, then taken off and put back: the charge opens again 50 s later, not sooner. */
    private fun aRechargeCountsDownOnceAfterItsViewComesBack(make: (Context) -> ViewGroup) {
        val activity = StartPage.launch().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val recharge = make(activity)
        // else the charge's 60 s animation runs the clock past the whole countdown at the first idle
        ValueAnimator.setDurationScale(0f)
        // the charge time's key is one of the hidden strings
        MmkvManager.getInstance3(activity).putLong(StringDecoder.decode(""), System.currentTimeMillis() - 10_000)
        // Adding, removing and adding again attaches the view twice. The checks below show the
        // charge still opens only once, at the stored time plus 60 seconds.
        content.addView(recharge)
        StartPage.idle()
        content.removeView(recharge)
        content.addView(recharge)
        StartPage.idle()
        // The charge was made 10 s before and opens 50 s from now. After 40 s it is still closed;
        // after 11 s more it is 51 s and open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        assertFalse(recharge.findViewById<View>(R.id.recharge_iv).isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue(recharge.findViewById<View>(R.id.recharge_iv).isEnabled)
    }

    @Test
    fun theRedPacketRechargeCountsDownOnceAfterItsViewComesBack() {
        aRechargeCountsDownOnceAfterItsViewComesBack { RedPackRechargeView(it) }
    }

    @Test
    fun theAudioRedPacketRechargeCountsDownOnceAfterItsViewComesBack() {
        aRechargeCountsDownOnceAfterItsViewComesBack { AudioRedPackRechargeView(it) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theWheelsHighlightTakesTheChannelWidthSetOnIt() {
        // Native graphics mode makes the bitmap hold real pixels drawn by the view.
        val wheel = TurnWheelBgView(StartPage.launch().get())
        wheel.setChannelWidth(400)
        // A 500 × 300 bitmap. layout gives the view the same size without a measure pass.
        val bitmap = Bitmap.createBitmap(500, 300, Bitmap.Config.ARGB_8888)
        wheel.layout(0, 0, 500, 300)
        wheel.draw(Canvas(bitmap))
        // getPixel returns 0 for a fully transparent pixel. A non-zero value means the highlight
        // reached x = 380, inside the 400 width set above.
        assertNotEquals(0, bitmap.getPixel(380, 40))
    }
}
