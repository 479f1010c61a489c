/*
 * Handles broadcasts by action: one action shows a daily notification at most once per calendar
 * day, gated by a stored time, and the other is ignored. Every call is first reported to the push
 * tracking helper and logged.
 */
package com.valmefen.dong.notified.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.notified.helper.LingDongNotifiedHelper
import com.relax.game.utils.util.DateTimeUtil
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StateTracker
import unnamed.PrefsStore
import unnamed.StringDecoder

class LingDongNotifyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + intent?.action)
        when (intent?.action) {
            StringDecoder.decode("") -> {
                val limit = PrefsStore.getStoredLimit()
                // Only one notification per day
                if (DateTimeUtil.isToday(limit).not()){
                    LingDongNotifiedHelper.showNotification(LingDongSdk.getContext(), isDaily = true)
                    // Storing the current time after showing is what lets the check above skip
                    // later broadcasts on the same day.
                    PrefsStore.saveTimestamp(System.currentTimeMillis())
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
                    StateTracker.trackStatus(StringDecoder.decode(""),"")
                }else{
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
                }
            }
            StringDecoder.decode("") -> {
                // No action is taken for this broadcast.
            }
        }
    }
}
