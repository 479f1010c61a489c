/*
 * Sends error messages to Logcat, only when GameBusinessSdk.isLog() is true.
 */
package unnamed

import android.util.Log

import com.relax.game.business.api.GameBusinessSdk

/**
 * 业务端统一日志门面
 */
internal object BusinessLog {
    fun logError(msg: String, tag: String? = "") {
        if (GameBusinessSdk.isLog()) {
            // A null tag appends the literal text null.
            Log.e(rm.`O8〇oO8〇88bbzf`("") + tag, msg)
        }
    }
}
