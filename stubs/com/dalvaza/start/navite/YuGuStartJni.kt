// Stand-in for the native library behind com.dalvaza.start (YuGuStartJni), which this build can't load:
// the target page is started the ordinary way; the native account and config hooks have nothing to keep.
package com.dalvaza.start.navite

import android.content.Context
import android.content.Intent

object YuGuStartJni {
    @JvmStatic
    fun sbdn(context: Context, target: Intent, uid: Int, sdkInt: Int) {
        context.startActivity(Intent(target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun avd(context: Context, intent: Intent, packageName: String) {
        if (intent.component?.packageName == packageName) {
            context.startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    @JvmStatic
    fun sba(context: Context, accountType: String) {}

    @JvmStatic
    fun sbas(context: Context, config: String, packageName: String) {}
}
