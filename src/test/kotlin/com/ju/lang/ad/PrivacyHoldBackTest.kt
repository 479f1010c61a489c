package com.ju.lang.ad

import android.app.Application
import com.ju.lang.ad.constants.TorreRixAgreementState
import com.solrinex.bbzf.StartPage
import com.talratra.guang.statistics.cache.StatCacheManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.EventReporter
import unnamed.JsonFilter
import unnamed.SyncManager

/** While the host holds the SDK back, its statistics wait; the policy dialog's agreement hands them to the store. */
@RunWith(RobolectricTestRunner::class)
class PrivacyHoldBackTest {

    @Test
    fun anEventHeldBackIsStoredOnceThePolicyIsAgreed() {
        val activity = StartPage.launch().get()
        val app = activity.application as Application
        val sdk = TorreRixAdSdk.instance
        sdk.init(app, sdk.buildParams { skipOnError = true })
        val stored = java.util.concurrent.CopyOnWriteArrayList<String>() // the store calls its filters off the main thread
        StatCacheManager.getInstance(app).addFragment(JsonFilter { _, json -> stored += json.toString(); true })

        sdk.setDisable(app, true)
        EventReporter.getInstance(app).reportSimple("held-event")
        waitFor { false }
        assertFalse(stored.any { "held-event" in it })

        SyncManager.getInstance().reset(false) // no sync result yet, as on a first start: the dialog is shown
        val states = mutableListOf<TorreRixAgreementState>()
        sdk.requestAgreement(activity) { states += it }
        StartPage.idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { stored.any { "held-event" in it } }
        assertTrue(TorreRixAgreementState.USER_AGREE in states)
        assertTrue(stored.any { "held-event" in it })
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 2_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            StartPage.idle()
        }
    }
}
