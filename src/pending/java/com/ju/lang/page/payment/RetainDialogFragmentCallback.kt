/*
 * Handles the retain dialog's choice. Staying plays the sixth payment video ad, and leaving
 * reports an event and opens the exit splash.
 */
package com.ju.lang.page.payment

import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.StateReporter
import unnamed.StringDecoder

class RetainDialogFragmentCallback(private val activity: TorreRixSpendActivity) : (Boolean) -> Unit{
    override fun invoke(stay: Boolean) {
        if (stay) {
            StateReporter.reportResume(StringDecoder.decode(""))
            // This call passes no completion block. The follow-up step is
            // RetainDialogRewardCallback, built around this instance and given as onReward.
            activity.viewModel.showVideoAd(
                activity,
                BusinessAdData(type = TorreRixAdType.FULL_VIDEO.type, adId = activity.paymentAd.videoAdSix, 0),
                interactionAdId = activity.paymentAd.interactionAdTwo,
                onReward = RetainDialogRewardCallback(this)
            )
        } else {
            // Leaving shows the exit splash without any ad.
            StateReporter.reportResume(StringDecoder.decode(""))
            activity.showExitSplash()
        }
    }
}
