/*
 * Checks that the accrued-sign widget allows one sign per day. The first tap shows a sign dialog,
 * and a second tap on the same day must show nothing new.
 */
package com.torrerix.education

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.torrerix.education.dialog.AccruedSignDialog
import com.torrerix.education.view.AccruedSignView
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LifeAccruedSignTest {

    @Test
    fun aSecondSignOnTheSameDayIsRefused() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = AccruedSignView(host).apply { setDataJson("{\"themeColor\": \"#FF3F7BE0\"}") }
        host.setContentView(view)
        // The main looper is idled so that anything posted while the view was attached has run
        // before the first tap.
        shadowOf(Looper.getMainLooper()).idle()
        view.binding.sign.performClick()
        val signed = ShadowDialog.getLatestDialog()
        assertTrue(signed is AccruedSignDialog && signed.isShowing)
        // The first dialog is dismissed. If the second tap showed any dialog, the latest dialog
        // would be a new object, so assertSame proves that none appeared.
        signed.dismiss()
        view.binding.sign.performClick()
        assertSame(signed, ShadowDialog.getLatestDialog())
    }
}
