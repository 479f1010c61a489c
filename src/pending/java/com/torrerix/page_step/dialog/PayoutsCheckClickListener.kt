/*
 * Handles the daily check tap of a PayoutsDialog using the day from readSavedDay. If that day is
 * today, it only shows a toast. If an earlier day is saved, it checks the AliPay bind state and
 * binds when not yet bound. If no day is saved, it plays a video ad, then refreshes rewards, sets
 * the unlock label, saves the day, fires the random-money view and updates progress.
 */
package com.torrerix.page_step.dialog

import android.view.View
import android.widget.Toast
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.utils.AliPayUtils
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.ClickThrottleUtil
import unnamed.StringDecoder
import unnamed.refreshRewards

class PayoutsCheckClickListener(
    private val dialog: PayoutsDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ClickThrottleUtil.isTapThrottled()) return
        // Comparing with the start of today means every later tap on the same calendar day
        // matches.
        if (dialog.readSavedDay() == CalendarUtil.getDayStart(System.currentTimeMillis())) {
            Toast.makeText(dialog.context, StringDecoder.decode(""), Toast.LENGTH_SHORT)
                .show()
            return
        }
        // Zero counts as no saved day and sends the tap to the ad branch.
        if (dialog.readSavedDay() != 0L) {
            AliPayUtils.queryBindState {
                // Binding only starts when the query reports not bound, and an already bound
                // account gets no action.
                if (!it) {
                    AliPayUtils.bindAliPay(dialog.getActivity(), dialog.getContext()) {
                        if (it) {
                            Toast.makeText(
                                dialog.context,
                                StringDecoder.decode(""),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                dialog.context,
                                StringDecoder.decode(""),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        } else {
            VideoUtils.playVideo(dialog.getActivity(), object :
                BusinessAdLoader.AdCallback {
                override fun onAdLoaded(ecpm: Int?) {
                }

                override fun onAdShow(ecpm: Int?) {
                    dialog.getViewModel().refreshRewards(force = false)
                    dialog.binding.unLock.text = StringDecoder.decode("")
                    dialog.saveCheckDay()
                    dialog.binding.randomMoney.root.performClick()
                    dialog.updateProgress()
                }

                // A failed ad runs the same steps as a shown one, so the first check is saved
                // either way.
                override fun onAdFail() {
                    dialog.getViewModel().refreshRewards(force = false)
                    dialog.binding.unLock.text = StringDecoder.decode("")
                    dialog.saveCheckDay()
                    dialog.binding.randomMoney.root.performClick()
                    dialog.updateProgress()
                }
            })
        }
    }
}
