/*
 * Writes error logs only when GameNetSdk reports debug mode, putting a decoded prefix before the
 * tag.
 */
package unnamed

import android.util.Log
import com.relax.game.utils.net.GameNetSdk

/**
 * @brief 日志打印类
 */
public object Logger3 {

    private val TAG: String? = null

    fun logError(msg: String,tag:String?="") {
        if (GameNetSdk.Companion.isDebug()) Log.e(StringDecoder.decode("") + tag, msg)
    }
}
