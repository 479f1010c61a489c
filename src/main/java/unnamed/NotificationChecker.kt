/*
 * Reports through NotificationManagerCompat whether the user allows this app to post
 * notifications.
 */
package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object NotificationChecker {

    /**
     * 判断通知是否被允许
     */
    fun isNotificationEnabled(context: Context): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        return notificationManagerCompat.areNotificationsEnabled()
    }


}
