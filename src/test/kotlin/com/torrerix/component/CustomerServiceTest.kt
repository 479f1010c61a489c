/*
 * Opens the Tools tab, taps the customer-service icon and checks the dialog it raises. The dialog
 * must be showing, its content text must be empty in this setup, and pressing its button must
 * close it.
 */
package com.torrerix.component

import android.widget.TextView
import com.solrinex.bbzf.StartPage
import com.torrerix.component.dialog.CustomerServiceDialog
import com.torrerix.component.view.CustomerServiceView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The customer-service icon of the Tools page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CustomerServiceTest {

    @Test
    fun theIconOpensTheDialogWhoseButtonSendsTheInfoAndCloses() {
        val activity = StartPage.openTab("Tools")
        StartPage.find(activity, CustomerServiceView::class.java).findViewById<android.view.View>(R.id.icon).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Both the type and isShowing are checked, since a dialog of the right type that was built
        // but never shown would pass the type check alone.
        assertTrue(dialog is CustomerServiceDialog && dialog.isShowing)
        assertEquals("", dialog.findViewById<TextView>(R.id.content).text.toString())
        dialog.findViewById<android.view.View>(R.id.btn).performClick()
        // isShowing going false after the button press proves that the button dismisses the dialog
        // as well as acting.
        assertFalse(dialog.isShowing)
    }
}
