/*
 * Handles taps on the next-audio control. After the tap throttle and a check that an audio is
 * selected, it opens a tips dialog whose second callback calls playAd. That call's first lambda
 * only shows a toast, and its second requests reward data tagged AUDIO_NEXT before its toast.
 */
package com.torrerix.page_step.activity

import android.view.View
import com.torrerix.page_step.data.ActionTypeData
import com.torrerix.page_step.dialog.AudioTipsDialog
import unnamed.ClickThrottleUtil
import unnamed.StringDecoder
import unnamed.ToastHelper

class AudioNextClickListener(private val activity: AudioActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        if (ClickThrottleUtil.isTapThrottled()) return
        // An index of -1 means no audio is selected, so the tap does nothing.
        if (activity.currentIndex == -1) return
        AudioTipsDialog(activity, StringDecoder.decode(""), {}, {
            activity.playAd(
                {
                    ToastHelper.show(activity, StringDecoder.decode(""), 1000L)
                },
                {
                    activity.rewardHelper.requestRewardData(
                        showPayoutsDialog = false,
                        actionTypeData = ActionTypeData.AUDIO_NEXT
                    )
                    ToastHelper.show(activity, StringDecoder.decode(""), 1000L)
                }
            )
        }).show()
    }
}
