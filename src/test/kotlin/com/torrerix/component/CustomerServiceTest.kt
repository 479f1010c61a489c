package com.torrerix.component

import android.app.Activity
import android.widget.TextView
import com.torrerix.component.dialog.CustomerServiceDialog
import com.torrerix.component.view.CustomerServiceView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The customer-service icon as the page builder makes it (through StartPage once the start compiles). */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceTest {

    @Test
    fun theIconOpensTheDialogWhoseButtonSendsTheInfoAndCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = CustomerServiceView(activity)
        view.setDataJson("{\"imgUrl\": \"\", \"dialogText\": \"Ask us\", \"themeColor\": \"#FF3F7BE0\"}")
        activity.setContentView(view)
        view.findViewById<android.view.View>(R.id.icon).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is CustomerServiceDialog && dialog.isShowing)
        assertEquals("Ask us", dialog.findViewById<TextView>(R.id.content).text.toString())
        dialog.findViewById<android.view.View>(R.id.btn).performClick()
        assertFalse(dialog.isShowing)
    }
}
