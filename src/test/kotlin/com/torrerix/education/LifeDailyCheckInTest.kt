/*
 * Checks that picking today's mood in the daily check-in widget hides its tip, and that the tip
 * stays hidden in a new host after the old one is destroyed. The open helper builds a
 * FragmentActivity, sets a themed DailyCheckInView as its content and idles the main looper. The
 * choice therefore has to outlive both the view and its host.
 */
package com.torrerix.education

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torrerix.education.dialog.DailyCheckInDialog
import com.torrerix.education.view.DailyCheckInView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LifeDailyCheckInTest {

    /**
     * The controller is returned as well, so a test can drive the host through pause, stop and
     * destroy.
     */
    private fun open(): Pair<org.robolectric.android.controller.ActivityController<FragmentActivity>, DailyCheckInView> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val view = DailyCheckInView(host.get()).apply { setDataJson("{\"themeColor\": \"#FF6A1B9A\"}") }
        host.get().setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        return host to view
    }

    @Test
    fun todaysMoodIsKeptAfterARestart() {
        val (host, view) = open()
        // The tip shows until a mood has been picked today.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tip).visibility)
        // The check button opens the mood dialog, and its third image picks a mood.
        view.findViewById<View>(R.id.check).performClick()
        (ShadowDialog.getLatestDialog() as DailyCheckInDialog).binding.checkInImage3.performClick()
        // The tip becomes INVISIBLE rather than GONE, so it keeps its layout space.
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.tip).visibility)
        // The first host is torn down before the second is built. The reopened view can only learn
        // of today's choice from state that outlives the first view.
        host.pause().stop().destroy()
        val (_, reopened) = open()
        assertEquals(View.INVISIBLE, reopened.findViewById<View>(R.id.tip).visibility)
    }
}
