/*
 * Asks the package manager for this app's own launcher intent, which is null when the app has no
 * launcher activity.
 */
package com.valmefen.dong.start.helper

import android.content.Intent
import com.valmefen.dong.LingDongSdk

object LingDongStartPageHelper {

    fun getStartIntent(): Intent? {
        val context = LingDongSdk.getContext()
        return context.packageManager.getLaunchIntentForPackage(context.packageName)
    }
}
