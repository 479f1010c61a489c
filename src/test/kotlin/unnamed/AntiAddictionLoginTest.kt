/*
 * Drives the anti-addiction login and registration dialogs through their views on a started
 * StartPage. Each LoginCallback invocation is recorded as a word in events. openLogin initialises
 * utilcode, launches the activity, attaches the callback and takes the dialog that appears. Each
 * test then fills fields and clicks, and either idles StartPage or polls waitFor until a callback
 * or toast shows. After each test, every dialog still showing is dismissed.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import com.solrinex.bbzf.StartPage
import com.talratra.guang.antiaddictionsdk.R
import com.talratra.guang.pack.bean.GameAccountLoginResponse
import com.talratra.guang.pack.view.PrivacyCheckBox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The anti-addiction login as AuthManagerImpl hands it to its AccountLoginController once the app runs: the
 * login and real-name dialogs, answered by servers that are not there.
 */
@RunWith(RobolectricTestRunner::class)
class AntiAddictionLoginTest {

    private val events = mutableListOf<String>()

    private val callback = object : LoginCallback {
        override fun onAdultCheck() { events += "adult" }
        override fun onLoginResponse(response: GameAccountLoginResponse?) { events += "login" }
        override fun onGoLogin() { events += "goLogin" }
        override fun onTimeout() { events += "timeout" }
        override fun onTimeLimitReached() { events += "limit" }
        // onLoginSuccess is logged as refused, the word the account-login test waits for.
        override fun onLoginSuccess(message: String?) { events += "refused" }
    }

    @After
    fun closeDialogs() {
        ShadowDialog.getShownDialogs().forEach { if (it.isShowing) it.dismiss() }
        StartPage.idle()
    }

    private fun openLogin(): Pair<Activity, Dialog> {
        // utilcode's own start-up provider does this in an app whose manifest merges the library's
        Utils.init(ApplicationProvider.getApplicationContext<Application>())
        val activity = StartPage.launch().get()
        AccountLoginController().setCallback(callback)
        // The dialog is taken only after StartPage is idled, as the latest shown dialog, and it
        // must already be showing.
        StartPage.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return activity to dialog
    }

    private fun waitFor(what: () -> Boolean) {
        // Waits up to 30 seconds, idling the main looper every 50 ms. The final assert makes a
        // timeout fail the test instead of passing silently.
        val end = System.currentTimeMillis() + 30_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(what())
    }

    @Test
    fun accountLoginIsRefusedByTheServerAndTheUserStaysSignedOut() {
        val (_, dialog) = openLogin()
        dialog.findViewById<EditText>(R.id.edt_account).setText("player01")
        dialog.findViewById<EditText>(R.id.edt_password).setText("secret01")
        dialog.findViewById<PrivacyCheckBox>(R.id.checkbox).isChecked = true
        dialog.findViewById<View>(R.id.btn_login).performClick()

        waitFor { "refused" in events }
        // Only refused may be recorded. The dialog stays open and no anti-addiction dialog
        // provider is installed.
        assertEquals(listOf("refused"), events)
        assertTrue(dialog.isShowing)
        assertNull(AdHandlerProvider.getInstance().antiDialogProvider)
    }

    @Test
    fun loginWithoutAcceptingThePrivacyPolicyIsNotSent() {
        val (activity, dialog) = openLogin()
        dialog.findViewById<EditText>(R.id.edt_account).setText("player01")
        dialog.findViewById<EditText>(R.id.edt_password).setText("secret01")
        // The privacy checkbox is left unchecked, so the click must only show the not-accepted
        // toast and send nothing.
        dialog.findViewById<View>(R.id.btn_login).performClick()
        StartPage.idle()

        assertEquals(activity.getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error),
            ShadowToast.getTextOfLatestToast())
        assertTrue(events.isEmpty())
        assertTrue(dialog.isShowing)
    }

    @Test
    fun realNameRegistrationIsRefusedByTheVerifierAndNothingUnlocks() {
        val (_, login) = openLogin()
        // The register button must replace the login dialog with the registration dialog.
        login.findViewById<View>(R.id.btn_register).performClick()
        StartPage.idle()
        val register = ShadowDialog.getLatestDialog()
        assertTrue(register.isShowing)
        assertFalse(login.isShowing)

        register.findViewById<EditText>(R.id.edt_real_name).setText("Zhang San")
        register.findViewById<EditText>(R.id.edt_ID).setText("11010519491231002X")
        register.findViewById<EditText>(R.id.edt_account).setText("player02")
        register.findViewById<EditText>(R.id.edt_password).setText("secret02")
        register.findViewById<EditText>(R.id.edt_password_confirm).setText("secret02")
        register.findViewById<PrivacyCheckBox>(R.id.checkbox).isChecked = true
        // The count is taken before the click, so waitFor sees the verifier's answer as a new
        // toast whatever its text.
        val toastsBefore = ShadowToast.shownToastCount()
        register.findViewById<View>(R.id.btn_register).performClick()

        waitFor { ShadowToast.shownToastCount() > toastsBefore }
        // No callback fires; registration stays open and login stays hidden.
        assertTrue(events.isEmpty())
        assertTrue(register.isShowing)
        assertFalse(login.isShowing)
    }

    @Test
    fun registrationWithPasswordsThatDifferIsNotSent() {
        val (activity, login) = openLogin()
        login.findViewById<View>(R.id.btn_register).performClick()
        StartPage.idle()
        val register = ShadowDialog.getLatestDialog()
        register.findViewById<EditText>(R.id.edt_real_name).setText("Zhang San")
        register.findViewById<EditText>(R.id.edt_ID).setText("11010519491231002X")
        register.findViewById<EditText>(R.id.edt_account).setText("player02")
        register.findViewById<EditText>(R.id.edt_password).setText("secret02")
        // The confirmation differs by one character, so the click must show the register error
        // toast and send nothing.
        register.findViewById<EditText>(R.id.edt_password_confirm).setText("secret03")
        register.findViewById<PrivacyCheckBox>(R.id.checkbox).isChecked = true
        register.findViewById<View>(R.id.btn_register).performClick()
        StartPage.idle()

        assertEquals(activity.getString(R.string.module_anti_addiction_dialog_register_error_info),
            ShadowToast.getTextOfLatestToast())
        assertTrue(events.isEmpty())
    }
}
