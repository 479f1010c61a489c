/*
 * A no-argument function object that, when invoked, reports a resume event and asks the activity's
 * view model to show spendAd.videoAdTwo as a full-screen video together with interactionAdOne,
 * handing a SpendDiscountRewardCallback built from this action.
 */
package com.ju.lang.page.payment

import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.StateReporter
import unnamed.StringDecoder

class SpendDiscountSuccessAction(private val activity: TorreRixSpendActivity) : () -> Unit {
    override fun invoke() {
        StateReporter.reportResume(StringDecoder.decode(""))
        activity.viewModel.showAds(
            activity,
            BusinessAdData(
                TorreRixAdType.FULL_VIDEO.type,
                activity.spendAd.videoAdTwo,
                0
            ),
            activity.spendAd.interactionAdOne,
            SpendDiscountRewardCallback(this)
        )
    }
}
