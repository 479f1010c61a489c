/*
 * Sends debug messages to Logcat, only when GamePushSdk.isLog() is true.
 */
package unnamed

import android.util.Log

import com.relax.game.push.api.GamePushSdk

object PushLog {
    fun logDebug(msg: String) {
        if (GamePushSdk.isLog()) {
            Log.d(rm.`O8〇oO8〇88bbzf`(""), msg)
        }
    }
}
