/*
 * Drives the widgets of the Tools page as a user would: by clicking their views, then reading back
 * dialogs, started intents, toasts and text. Each test opens the tab afresh through
 * StartPage.openTab and locates its widget by class. The screen qualifier fixes the size the
 * widgets are built for. Timed behaviour is checked by advancing the main looper's clock with
 * idleFor, so no test waits in real time. One test reads a private field by reflection, which ties
 * it to that field's name.
 */
package com.torrerix.component

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrinex.bbzf.StartPage
import com.torrerix.component.activity.StepFiveGuideActivity
import com.torrerix.component.dialog.AuthenticationResultDialog
import com.torrerix.component.dialog.StartAuthenticationDialog
import com.torrerix.component.dialog.StepFiveChessSizeDialog
import com.torrerix.component.dialog.WinScoreKeepingExistDialog
import com.torrerix.component.view.BannerTurnView
import com.torrerix.component.view.StepFiveChessView
import com.torrerix.component.view.StepFiveGuideView
import com.torrerix.component.view.WinScoreKeepingTimerView
import com.torrerix.component.view.WinScoreKeepingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The widgets of the Tools page, each driven from the start page as a user would. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ComponentPageTest {

    /**
     * Every test starts from a fresh Tools tab. The returned activity hosts the widgets, and its
     * started activities and finishing state are what the tests inspect.
     */
    private fun tools(): Activity = StartPage.openTab("Tools")

    @Test
    fun gomokuStaysBehindTheRealNameGate() {
        val activity = tools()
        // Choosing player-versus-computer must first raise the real-name gate, not the board size
        // dialog.
        StartPage.find(activity, StepFiveChessView::class.java).findViewById<android.view.View>(R.id.step_five_chess_pve).performClick()
        StartPage.idle()
        val gate = ShadowDialog.getLatestDialog()
        assertTrue(gate is StartAuthenticationDialog)
        gate.findViewById<android.view.View>(R.id.startAuthen).performClick()
        StartPage.idle()
        // The gate's start button opens an AlertDialog. Its first two EditText fields, in view
        // order, take a name and an ID-style number, and the positive button submits them.
        val form = ShadowDialog.getLatestDialog() as AlertDialog
        val fields = StartPage.all(form.window!!.decorView, EditText::class.java)
        fields[0].setText("Li Lei")
        fields[1].setText("11010119900307001X")
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StartPage.idle()
        // After submitting, the result dialog is the latest one. The size dialog must not be among
        // any dialog shown in the test, so the game stays closed.
        assertTrue(ShadowDialog.getLatestDialog() is AuthenticationResultDialog)
        assertTrue(ShadowDialog.getShownDialogs().none { it is StepFiveChessSizeDialog })
    }

    @Test
    fun bannerArrowsTurnThePages() {
        val activity = tools()
        val view = StartPage.find(activity, BannerTurnView::class.java)
        val banner = view.findViewById<com.youth.banner.Banner<*, *>>(R.id.banner)
        // The test works from whatever item the banner starts on: up must move it forward by one,
        // and back must return it to that same item.
        val first = banner.currentItem
        view.findViewById<android.view.View>(R.id.up).performClick()
        StartPage.idle()
        assertEquals(first + 1, banner.currentItem)
        view.findViewById<android.view.View>(R.id.back).performClick()
        StartPage.idle()
        assertEquals(first, banner.currentItem)
    }

    @Test
    fun guideItemOpensTheGuidePage() {
        val activity = tools()
        val list = StartPage.find(activity, StepFiveGuideView::class.java).findViewById<RecyclerView>(R.id.step_guide_recycler)
        // Position 0 must already have a bound holder without a manual layout. Its click must
        // start the guide activity, and that intent is then built into a real activity to check
        // the content text is shown.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(StepFiveGuideActivity::class.java.name, intent.component!!.className)
        val guide = Robolectric.buildActivity(StepFiveGuideActivity::class.java, intent).setup().get()
        assertTrue(guide.findViewById<TextView>(R.id.activity_step_five_guide_content).isShown)
    }

    @Test
    fun scoreKeepingCountsOnlyOnceStartedAndAsksBeforeEnding() {
        val activity = tools()
        val view = StartPage.find(activity, WinScoreKeepingView::class.java)
        val plus = view.findViewById<android.view.View>(R.id.win_score_keeping_group1_plus)
        val ones = view.findViewById<TextView>(R.id.win_score_keeping_group1_one_score_text)
        // Before start is pressed, plus is ignored and the ones digit keeps its text.
        val before = ones.text.toString()
        plus.performClick()
        assertEquals(before, ones.text.toString())

        // Both team names are filled in before start. The test does not cover starting without
        // them.
        view.findViewById<EditText>(R.id.win_score_keeping_group1).setText("Red")
        view.findViewById<EditText>(R.id.win_score_keeping_group2).setText("Blue")
        val start = view.findViewById<android.view.View>(R.id.win_score_keeping_start)
        start.performClick()
        // Eleven presses give a score of 11, shown across two views: 1 in the tens digit and 1 in
        // the ones digit.
        repeat(11) { plus.performClick() }
        assertEquals("1", ones.text.toString())
        assertEquals("1", view.findViewById<TextView>(R.id.win_score_keeping_group1_ten_score_text).text.toString())

        // Pressing start again during a match asks first through the exit dialog instead of ending
        // at once.
        start.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is WinScoreKeepingExistDialog)
    }

    @Test
    fun aTimedMatchEndsWhenItsClockRunsOutAndThenOnlyAsksToLeave() {
        val activity = tools()
        // Index 1 takes the second WinScoreKeepingView on the page. This test relies on that one
        // being the match that ends on a clock.
        val view = StartPage.all(activity.window.decorView, WinScoreKeepingView::class.java)[1]
        view.findViewById<EditText>(R.id.win_score_keeping_group1).setText("Red")
        view.findViewById<EditText>(R.id.win_score_keeping_group2).setText("Blue")
        view.findViewById<android.view.View>(R.id.win_score_keeping_start).performClick()
        val plus = view.findViewById<android.view.View>(R.id.win_score_keeping_group1_plus)
        val ones = view.findViewById<TextView>(R.id.win_score_keeping_group1_one_score_text)
        plus.performClick()
        assertEquals("1", ones.text.toString())

        val toasts = ShadowToast.shownToastCount()
        // Twenty-four minutes of looper time must outrun the match clock and raise exactly one
        // toast. After that, plus no longer changes the score.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(24))
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        plus.performClick()
        assertEquals("1", ones.text.toString())

        // Once the match is over, start only offers the exit dialog, and its yes button finishes
        // the host activity.
        view.findViewById<android.view.View>(R.id.win_score_keeping_start).performClick()
        val exit = ShadowDialog.getLatestDialog() as WinScoreKeepingExistDialog
        exit.findViewById<android.view.View>(R.id.win_score_keeping_exist_dialog_yes).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun timerBackClosesTheScreen() {
        val activity = tools()
        // The timer's back button closes the hosting screen, not just the widget.
        StartPage.find(activity, WinScoreKeepingTimerView::class.java)
            .findViewById<android.view.View>(R.id.win_score_keeping_tab_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun timerCountsUpWhileRunningAndResets() {
        val activity = tools()
        val view = StartPage.find(activity, WinScoreKeepingTimerView::class.java)
        // The count is read from the view's private seconds field by reflection, so renaming that
        // field breaks this test.
        val seconds = WinScoreKeepingTimerView::class.java.getDeclaredField("seconds").apply { isAccessible = true }
        view.findViewById<android.view.View>(R.id.win_score_keeping_tab_start).performClick()
        // 3.5 seconds of looper time must yield at least three ticks. Using >= leaves room for
        // when the first tick lands.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        val counted = seconds.getInt(view)
        assertTrue(counted >= 3)
        // A second press on start pauses the timer, so three more seconds of looper time leave the
        // count unchanged.
        view.findViewById<android.view.View>(R.id.win_score_keeping_tab_start).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertEquals(counted, seconds.getInt(view))
        // Refresh sets the count back to 0, whether or not the timer is paused.
        view.findViewById<android.view.View>(R.id.win_score_keeping_tab_fresh).performClick()
        assertEquals(0, seconds.getInt(view))
    }
}
