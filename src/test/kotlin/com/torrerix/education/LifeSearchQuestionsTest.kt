/*
 * Two tests on the question-search views of the Life tab. In the photo search, tapping capture
 * must show StartAuthenticationDialog. Starting the check and pressing the positive button of the
 * alert that follows must end on AuthenticationResultDialog, with no activity started. The second
 * style must colour its tip text with its theme. A text search there must also show the
 * authentication dialog first and start nothing.
 */
package com.torrerix.education

import android.app.AlertDialog
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.solrinex.bbzf.StartPage
import com.torrerix.education.dialog.AuthenticationResultDialog
import com.torrerix.education.dialog.StartAuthenticationDialog
import com.torrerix.education.view.SearchQuestionsStyle2View
import com.torrerix.education.view.SearchQuestionsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Question search waits behind the real-name check, which the outside service never passes. */
@RunWith(RobolectricTestRunner::class)
class LifeSearchQuestionsTest {

    @Test
    fun photoSearchAsksForTheRealNameAndStaysClosedWhenTheCheckFails() {
        val page = StartPage.openTab("Life")
        StartPage.find(page, SearchQuestionsView::class.java).findViewById<View>(R.id.captureSearchRoot).performClick()
        // Idling after each click lets the posted dialog show before ShadowDialog reads the latest
        // one.
        StartPage.idle()
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(ask is StartAuthenticationDialog)
        ask.findViewById<View>(R.id.startAuthen).performClick()
        StartPage.idle()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StartPage.idle()
        assertTrue(ShadowDialog.getLatestDialog() is AuthenticationResultDialog)
        // A null next activity means the search screen was never opened.
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun theSecondStyleTakesItsThemeAndAsksForTheRealNameBeforeATextSearch() {
        val page = StartPage.openTab("Life")
        val view = StartPage.find(page, SearchQuestionsStyle2View::class.java)
        // The expected colour is fixed here, so it must match the theme colour that the Life page
        // gives this view.
        assertEquals(Color.parseColor("#FF1565C0"), view.findViewById<TextView>(R.id.tvTip).currentTextColor)
        view.findViewById<View>(R.id.textSearchContainer).performClick()
        StartPage.idle()
        assertTrue(ShadowDialog.getLatestDialog() is StartAuthenticationDialog)
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
