/*
 * Handles the result of the get-money dialog. A true result plays the fifth payment video ad and
 * then an interstitial before opening the get-money banner dialog, while false leads to the retain
 * dialog.
 */
package com.ju.lang.page.payment

import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.StateReporter
import unnamed.StringDecoder

class GetMoneyDialogFragmentCallback(private val activity: TorreRixSpendActivity) : (Boolean) -> Unit{
    override fun invoke(demand: Boolean) {
        // Each branch reports its own resume event before the next screen opens.
        if (demand) {
            StateReporter.reportResume(StringDecoder.decode(""))
            activity.viewModel.showVideoAd(
                activity,
                BusinessAdData(type = TorreRixAdType.FULL_VIDEO.type, adId = activity.paymentAd.videoAdFive, 0),
                interactionAdId = activity.paymentAd.interactionAdTwo
            ) {
                activity.viewModel.showInterstitialThen { activity.showGetMoneyBannerDialog() }
            }
        } else {
            // Declining skips every ad and goes straight to the retain dialog.
            StateReporter.reportResume(StringDecoder.decode(""))
            activity.showRetainDialog()
        }
    }
}
