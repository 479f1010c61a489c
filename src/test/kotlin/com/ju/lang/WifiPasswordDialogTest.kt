/*
 * Shows the WiFi password dialog for the network "home". Confirming with an empty field must
 * neither pass a value on nor close the dialog. Confirming with text must hand that text to the
 * callback and dismiss the dialog.
 */
package com.ju.lang

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.ju.lang.web.page.wifi.dialog.TorreRixWiFiPasswordInputDialog
import com.ju.lang.wifi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WifiPasswordDialogTest {

    @Test
    fun passwordIsHandedOnOnlyOnceEntered() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var password: String? = null
        val dialog = TorreRixWiFiPasswordInputDialog(activity, "home") { password = it }
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        // Nothing has been typed yet, so this press must be ignored.
        dialog.requireViewById<View>(R.id.tv_ok).performClick()
        assertNull(password)
        assertTrue(dialog.isShowing)

        // Any non-empty text works here; the check is that the callback receives exactly this
        // string.
        dialog.requireViewById<EditText>(R.id.et_content).setText("secret1")
        dialog.requireViewById<View>(R.id.tv_ok).performClick()
        assertEquals("secret1", password)
        assertFalse(dialog.isShowing)
    }
}
