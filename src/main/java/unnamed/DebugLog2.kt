/*
 * Writes error messages to the Android log only while SdkFacade.isDebugConfig() returns true.
 */
package unnamed

import android.util.Log

object DebugLog2 {
    private val TAG = StringDecoder.decode("");

    fun logError(msg: String, tag: String? = "") {
        if (SdkFacade.isDebugConfig()) {
            Log.e(TAG + tag, msg)
        }
    }
}
