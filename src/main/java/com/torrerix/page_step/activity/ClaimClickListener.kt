/*
 * Handles taps on the payouts button by comparing its current label with five decoded labels and
 * running the action tied to the first match; a label that matches none does nothing. One branch
 * spends 150 from the activity's amount, saves it and switches the screen to its claimed state.
 * Two others play a reward video and then refresh reward data, and the last two deal with Alipay
 * binding or just show a message. All state read or changed lives on the activity and its
 * payoutManager.
 */
package com.torrerix.page_step.activity

import android.view.View
import android.widget.Toast
import com.torrerix.page_step.utils.AliPayUtils
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader

class ClaimClickListener(private val activity: PayoutsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // Returns early when the throttle reports the tap as too soon, before any branch can run.
        if (unnamed.ClickThrottleUtil.isTapThrottled()) {
            return
        }
        when {
            activity.getBinding().payoutsButton.text == unnamed.StringDecoder.decode("") -> {
                activity.getBinding().wechatMoneyView.playAnimation()
                activity.payoutManager.setDoubledFlagSet(activity)
                // The amount is lowered before it is formatted and saved, so the shown total and
                // the stored points match; for example 200 becomes 50.
                activity.amount -= 150f
                activity.getBinding().totalMoney.text = String.format(unnamed.StringDecoder.decode(""), activity.amount.toDouble())
                activity.payoutManager.savePoints(activity.amount, activity)
                activity.showClaimedState()
            }
            activity.getBinding().payoutsButton.text == unnamed.StringDecoder.decode("") -> {
                VideoUtils.playVideo(activity, object: BusinessAdLoader.AdListener {
                    override fun onAdFail() {
                        // Failure and reward run the same steps, so the follow-up happens whether
                        // or not the video pays out: the date is saved first, then reward data is
                        // requested and the random money view is clicked in code.
                        activity.saveTodayDate()
                        activity.payoutManager.requestRewardData()
                        activity.getBinding().randomMoney.root.performClick()
                    }

                    override fun onAdReward(p0: Int?, p1: Boolean?, p2: Int?) {
                        activity.saveTodayDate()
                        activity.payoutManager.requestRewardData()
                        activity.getBinding().randomMoney.root.performClick()
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    override fun onAdLoaded(p0: Int?) {
                        super.onAdLoaded(p0)
                    }

                    override fun onAdShow(p0: Int?) {
                        super.onAdShow(p0)
                    }

                    override fun onAdReady(p0: Int?) {

                    }

                })
            }
            activity.getBinding().payoutsButton.text == unnamed.StringDecoder.decode("") -> {
                VideoUtils.playVideo(activity, object: BusinessAdLoader.AdListener {
                    override fun onAdFail() {
                        // This branch only refreshes progress before requesting new reward data,
                        // and saves no date.
                        activity.updateProgress()
                        activity.payoutManager.requestRewardData()
                    }

                    override fun onAdReward(p0: Int?, p1: Boolean?, p2: Int?) {
                        activity.updateProgress()
                        activity.payoutManager.requestRewardData()
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    override fun onAdLoaded(p0: Int?) {
                        super.onAdLoaded(p0)
                    }

                    override fun onAdShow(p0: Int?) {
                        super.onAdShow(p0)
                    }

                    override fun onAdReady(p0: Int?) {

                    }

                })
            }
            activity.getBinding().payoutsButton.text == unnamed.StringDecoder.decode("") -> {
                // The callback's flag picks which of two toasts is shown; the activity is passed
                // both as context and as the second argument.
                AliPayUtils.bindAliPay(activity, activity) { b: Boolean ->
                    if (b) {
                        Toast.makeText(activity, unnamed.StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(activity, unnamed.StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            activity.getBinding().payoutsButton.text == unnamed.StringDecoder.decode("") -> {
                Toast.makeText(activity, unnamed.StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
