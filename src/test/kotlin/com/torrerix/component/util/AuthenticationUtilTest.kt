package com.torrerix.component.util

import android.app.AlertDialog
import android.widget.EditText
import android.app.Activity
import com.solrinex.bbzf.StartPage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.MmkvManager
import java.util.Calendar

/** Real-name authentication as the gated screens start it, and the rules it decides by. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationUtilTest {

    private fun idBornYearsAgo(years: Int): String {
        val year = Calendar.getInstance().get(Calendar.YEAR) - years
        return "110101${year}0101123X"
    }

    @Test
    fun anAdultPassesAndTheGateOpens() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var result: Pair<Boolean, Boolean>? = null
        AuthenticationUtil.startAuthentication(activity, "#FF3F7BE0", "") { ok, audit -> result = ok to audit }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val fields = StartPage.all(dialog.window!!.decorView, EditText::class.java)
        fields[0].setText("Li Lei")
        fields[1].setText(idBornYearsAgo(30))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StartPage.idle()
        assertEquals(true to true, result)
        assertEquals(true, MmkvManager.getInstance3(activity).getBoolean("", false))
    }

    @Test
    fun minorsAreAuthenticatedButNotAudited_malformedNumbersFail() {
        assertEquals(true to false, AuthenticationUtil.verify("Han Meimei", idBornYearsAgo(12)))
        assertEquals(false to false, AuthenticationUtil.verify("", idBornYearsAgo(30)))
        assertEquals(false to false, AuthenticationUtil.verify("Li Lei", "11010119901301123X"))
        assertEquals(false to false, AuthenticationUtil.verify("Li Lei", "1101011990"))
    }
}
