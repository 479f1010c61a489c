/*
 * Handles taps on the payouts button of a PayoutsDialog by picking an action from the button's
 * current text. Depending on the matched label it does nothing, plays a video ad and then saves
 * the check day, plays an ad and advances progress, starts AliPay binding, or shows a toast. Each
 * ad callback runs the same follow-up whether the ad shows or fails, so the reward flow goes on
 * either way.
 */
package com.torrerix.page_step.dialog

import android.view.View
import android.widget.Toast
import com.torrerix.page_step.utils.AliPayUtils
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.ClickThrottleUtil
import unnamed.StringDecoder
import unnamed.refreshRewards

class PayoutsButtonClickListener(
    private val dialog: PayoutsDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Taps that the throttle reports as too close together return here before any label is
        // compared.
        if (ClickThrottleUtil.isTapThrottled()) return
        // Branches are tested top to bottom, and only the first whose label equals the button text
        // runs.
        when {
            dialog.binding.payoutsButton.text == StringDecoder.decode("") -> {
                // no action for this state
            }
            dialog.binding.payoutsButton.text == StringDecoder.decode("") -> {
                VideoUtils.playVideo(dialog.getActivity(), object :
                    BusinessAdLoader.AdCallback {
                    override fun onAdLoaded(ecpm: Int?) {
                    }

                    override fun onAdShow(ecpm: Int?) {
                        dialog.saveCheckDay()
                        dialog.getViewModel().refreshRewards(force = false)
                        // performClick reuses the random-money view's own click listener instead
                        // of repeating its logic here.
                        dialog.binding.randomMoney.root.performClick()
                    }

                    // Failure takes the same path as onAdShow, so a failed ad does not hold back
                    // the reward.
                    override fun onAdFail() {
                        dialog.saveCheckDay()
                        dialog.getViewModel().refreshRewards(force = false)
                        dialog.binding.randomMoney.root.performClick()
                    }
                })
            }
            dialog.binding.payoutsButton.text == StringDecoder.decode("") -> {
                VideoUtils.playVideo(dialog.getActivity(), object :
                    BusinessAdLoader.AdCallback {
                    override fun onAdLoaded(ecpm: Int?) {
                    }

                    override fun onAdShow(ecpm: Int?) {
                        dialog.updateProgress()
                        dialog.getViewModel().refreshRewards(force = false)
                    }

                    override fun onAdFail() {
                        dialog.updateProgress()
                        dialog.getViewModel().refreshRewards(force = false)
                    }

                })
            }
            dialog.binding.payoutsButton.text == StringDecoder.decode("") -> {
                // The callback's Boolean is the bind result, and true and false each show their
                // own decoded toast.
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
            dialog.binding.payoutsButton.text == StringDecoder.decode("") -> {
                Toast.makeText(dialog.context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
