package com.torrerix.page_step.activity

import android.app.Activity
import android.view.View
import com.torrerix.component.view.RoundTextView
import com.torrerix.page_step.dialog.AudioRewardDialog
import unnamed.ClickThrottleUtil

class AudioRewardClickListener(
    private val pair: Pair<RoundTextView, View>,
    private val activity: AudioActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (ClickThrottleUtil.isTapThrottled()) return
        if (activity.callGetCurrentIndex() == -1) return
        activity.callStopTips()
        val answer = pair.first.text
        val audio = activity.callGetAudioList()[activity.callGetCurrentIndex()].resName
        val isReward = answer == audio
        if (isReward) {
            activity.callGetRewardHelper().reportAction(showDialog = false)
            AudioRewardDialog(activity, true, {
                activity.callAdvanceAudio()
                activity.callUpdateTipsViews()
            }, {
                activity.finish()
            }) .show()
        } else {
            AudioRewardDialog(activity, false, {
                activity.callAdvanceAudio()
                activity.callUpdateTipsViews()
            }, {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }).show()
        }
    }
}
