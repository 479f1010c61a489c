/*
 * Holds notification settings: channel names and IDs, a tag, the icon and layout resources, two
 * notification IDs and high importance.
 */
package com.dalvaza.start.notified

import android.app.NotificationManager

import com.yugu.wake.R

import unnamed.StringDecoder

object YuGuNotifiedConfig {
    @JvmField
    val CHANNEL_NAME = StringDecoder.decode("")
    @JvmField
    val CHANNEL_ID = StringDecoder.decode("")
    @JvmField
    val TAG = StringDecoder.decode("")

    /**
     * icon and remoteView are getters, so the resource ID is read on each access.
     */
    val icon: Int
        get() = R.drawable.ic_yu_gu_wake

    val remoteView: Int
        get() = R.layout.yu_gu_wake_notified

    @JvmField
    val CHANNEL_NAME_DEFAULT = StringDecoder.decode("")
    @JvmField
    val CHANNEL_ID_DEFAULT = StringDecoder.decode("")

    const val ID = 10101

    const val DEFAULT_ID = 2000

    const val CHANNEL_LEVEL_DEFAULT = NotificationManager.IMPORTANCE_HIGH

    const val CHANNEL_LEVEL = NotificationManager.IMPORTANCE_HIGH
}
