/*
 * Checks a chosen answer for the current audio by comparing the tapped option's text with that
 * audio's resName. A match requests reward data and shows a success dialog, and a mismatch shows a
 * failure dialog. In either dialog the first action moves to the next audio and refreshes the
 * tips, and the second closes the activity.
 */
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
        if (activity.currentIndex == -1) return
        activity.stopTips()
        val answer = pair.first.text
        val audio = activity.audioList[activity.currentIndex].resName
        val isReward = answer == audio
        if (isReward) {
            activity.rewardHelper.requestRewardData(showPayoutsDialog = false)
            AudioRewardDialog(activity, true, {
                activity.advanceAudio()
                activity.updateTipsViews()
            }, {
                activity.finish()
            }) .show()
        } else {
            AudioRewardDialog(activity, false, {
                activity.advanceAudio()
                activity.updateTipsViews()
            }, {
                // Only the wrong-answer path sets RESULT_OK before finishing.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }).show()
        }
    }
}
