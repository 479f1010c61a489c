/*
 * An Int-taking function object that dispatches on the type code. Code 0 reports and then shows
 * paymentAd.videoAdFour as a full-screen video with interactionAdTwo. Code 1 reports and then
 * opens the retain dialog, code 2 opens the fail dialog, and any other value does nothing.
 */
package com.ju.lang.page.payment

import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.StateReporter
import unnamed.StringDecoder

class SprintDialogAction(private val activity: TorreRixSpendActivity) : (Int) -> Unit {
    override fun invoke(type: Int) {
        when(type) {
            0 -> {
                StateReporter.reportResume(StringDecoder.decode(""))
                activity.viewModel.showAds(
                    activity,
                    BusinessAdData(
                        TorreRixAdType.FULL_VIDEO.type,
                        activity.paymentAd.videoAdFour,
                        0
                    ),
                    activity.paymentAd.interactionAdTwo,
                    SprintRewardCallback(this)
                )
            }

            1 -> {
                StateReporter.reportResume(StringDecoder.decode(""))
                activity.showRetainDialog()
            }

            // This branch, unlike codes 0 and 1, sends no resume report before acting.
            2 -> {
                activity.showFailDialog()
            }
        }

    }
}
