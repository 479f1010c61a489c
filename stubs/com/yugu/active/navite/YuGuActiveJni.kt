// Stand-in for the native library behind com.yugu.active (YuGuActiveJni), which this build can't load:
// it keeps no native process and adds no entries to the provider's list.
package com.yugu.active.navite

import android.content.Context
import android.content.Intent

object YuGuActiveJni {
    @JvmStatic
    fun ghdp(): List<String> = emptyList()

    @JvmStatic
    fun avs(context: Context) {}

    @JvmStatic
    fun avi(intent: Intent) {}
}
