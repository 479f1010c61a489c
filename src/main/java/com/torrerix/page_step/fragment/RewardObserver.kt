/*
 * On each reward update, passes a scaled money value and the raw data to the fragment's
 * rewardManager. It then shows an AutoRedPackDialog whose callback plays the fly animation, opens
 * the payout dialog and resets the money text to 0.
 */
package com.torrerix.page_step.fragment

import androidx.lifecycle.Observer
import com.torrerix.page_step.dialog.AutoRedPackDialog
import com.torrerix.page_step.data.RewardData

class RewardObserver(private val fragment: StepFragment) : Observer<RewardData?> {
    override fun onChanged(rewardData: RewardData?) {
        // A null at any level yields 0, so a null update still saves 0 and opens the dialog.
        val pointValue = rewardData?.data?.integral?.optionPoint ?: 0f
        val moneyValue = rewardData?.data?.integral?.point ?: 0f
        // Raw values are divided by 10000, so 25000 becomes 2.5.
        val noRewardPortion = moneyValue / 10000
        fragment.rewardManager.savePointsIfAllowed(noRewardPortion, fragment.requireContext())
        fragment.rewardManager.addRewardPoints(rewardData,fragment.requireContext())

        val dialog = AutoRedPackDialog(
            fragment.requireContext(),
            fragment.stepViewData.redPacketUrl?:"",
            pointValue/10000,
            fragment
        ) { money ->
            fragment.showFlyDialog(money)
            fragment.showPayoutDialog()
            fragment.updateMoneyText(0f)
        }
        dialog.show()
    }
}
