// Stand-in for the com.relax.game push SDK (GamePushSdk), which no registry serves: holds the context,
// the log switches and the callback that is told each platform's registration id.
package com.relax.game.push.api

import android.content.Context

object GamePushSdk {
    interface PlatformCallback {
        fun onPlatformAuthorized(platform: String, registerId: String)
    }

    val instance get() = this

    private lateinit var context: Context
    private var debug = false
    private var platformCallback: PlatformCallback? = null

    fun init(context: Context, debug: Boolean, callback: PlatformCallback?) {
        this.context = context.applicationContext
        this.debug = debug
        platformCallback = callback
    }

    fun getContext(): Context = context

    fun isLog() = debug

    fun isDebug() = debug

    fun isDebugLogEnabled() = debug

    fun getPlatformCallback() = platformCallback
}
