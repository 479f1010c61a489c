/*
 * Handles the withdraw tap in three cases keyed on the activity's saved day: a saved day equal to
 * today shows a message, any other nonzero saved day starts an Alipay bind check, and no saved day
 * plays a reward video that records today.
 */
package com.torrerix.page_step.activity

import android.view.View
import android.widget.Toast
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.utils.AliPayUtils
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader

class WithdrawClickListener(private val activity: PayoutsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (unnamed.ClickThrottleUtil.isTapThrottled()) {
            return
        }
        // Saved dates are compared with the start of today, so every tap later on the day the date
        // was saved stops here.
        if (activity.getSavedDate() == CalendarUtil.getDayStart(System.currentTimeMillis())) {
            Toast.makeText(activity, unnamed.StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            // A nonzero saved date from another day lands here; when the bind query reports bound,
            // nothing further happens.
            return
        } else if (activity.getSavedDate() != 0L) {
            // Check if Alipay is bound
            AliPayUtils.queryBindState { b ->
                if (!b) {
                    AliPayUtils.bindAliPay(activity, activity) { b1 ->
                        if (b1) {
                            Toast.makeText(activity, unnamed.StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(activity, unnamed.StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            return
        }
        // Nothing saved yet: play a reward video first
        VideoUtils.playVideo(activity, object: BusinessAdLoader.AdListener {
            // Fail and reward do the same work; saving today before the random money click means
            // the next tap on the same day takes the first branch.
            override fun onAdFail() {
                activity.payoutManager.requestRewardData()
                activity.getBinding().unLock.text = unnamed.StringDecoder.decode("")
                activity.saveTodayDate()
                activity.getBinding().randomMoney.root.performClick()
                activity.updateProgress()
            }

            override fun onAdReward(p0: Int?, p1: Boolean?, p2: Int?) {
                activity.payoutManager.requestRewardData()
                activity.getBinding().unLock.text = unnamed.StringDecoder.decode("")
                activity.saveTodayDate()
                activity.getBinding().randomMoney.root.performClick()
                activity.updateProgress()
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
}
