package com.valmefen.dong.notified.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.valmefen.dong.R
import com.valmefen.dong.notified.LingDongNotifiedModule
import com.valmefen.dong.start.activity.LingDongTempActivity

/**
 * 通知辅助类：每日通知、渠道，以及通知是否真正展示
 */
object LingDongNotifiedHelper {

    private const val DAILY_NOTIFIED_ID = 1946
    private const val NOTIFIED_ID = 1947

    fun getChannelId(context: Context, name: String): String = context.packageName + name

    fun showNotification(context: Context, isDaily: Boolean = false) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = getChannelId(context, context.getString(R.string.ld_daily_channel))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(
                NotificationChannel(channelId, context.getString(R.string.ld_daily_channel), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val intent = Intent(context, LingDongTempActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            context, 1082, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(LingDongNotifiedModule.getInstance().getSmallIcon())
            .setContentTitle(context.getString(R.string.ld_daily_title))
            .setContentText(context.getString(R.string.ld_daily_text))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(if (isDaily) DAILY_NOTIFIED_ID else NOTIFIED_ID, notification)
    }

    fun checkNotifiedShow(context: Context, tag: String, callback: (Boolean) -> Unit) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        callback(manager.activeNotifications.any { active ->
            val extras = active.notification.extras
            extras.keySet().any { extras.get(it) == tag }
        })
    }
}
