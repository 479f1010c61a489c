package com.ju.lang.ad

import android.view.View
import com.ju.lang.ad.constants.TorreRixAdState
import com.solrinex.bbzf.StartPage
import com.torrerix.component.view.FloatingRedPacketView
import com.torrerix.page_step.R
import com.torrerix.page_step.dialog.ProgressBarDialog
import com.torrerix.page_step.dialog.RedPacketRewardDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.AdStatusListener

/** The Steps tab's red-packet video, asked for through the ad SDK's loader: the core's answer reaches the page. */
@RunWith(RobolectricTestRunner::class)
class StepVideoAdRequestTest {

    @Test
    fun theRedPacketVideoGoesThroughTheAdCoreAndItsFailureReachesThePage() {
        val packet = StartPage.find(StartPage.openTab("Steps"), FloatingRedPacketView::class.java)
        val states = mutableListOf<TorreRixAdState>()
        TorreRixAdSdk.instance.setAdStatusCallback(object : AdStatusListener {
            override fun onAdStatusChanged(adStatus: TorreRixAdState) { states += adStatus }
        })

        val shown = packet.requireViewById<View>(R.id.red_pack_iv)
        shown.performClick()
        StartPage.idle()
        (ShadowDialog.getLatestDialog() as RedPacketRewardDialog).requireViewById<View>(R.id.reward_bt).performClick()
        val loading = ShadowDialog.getLatestDialog() as ProgressBarDialog
        val end = System.currentTimeMillis() + 10_000
        while (states.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            StartPage.idle()
        }

        // from the start the SDK has only its pre-init (nothing asks for the agreement): the core reports the load
        // failed, and the page goes on as it does for a failed ad
        assertEquals(listOf(TorreRixAdState.AD_LOAD_FAIL), states)
        assertFalse(loading.isShowing)
        assertFalse(shown.isShown)
    }
}
