/*
 * Collects eight values into a JSON object under fixed keys, logs it, and sends it through
 * ErrorReporter3 under the name "ext_info". The stored context is not used by reportExtInfo.
 */
package unnamed

import android.content.Context
import org.json.JSONObject

/**
 * 上报激励视频的扩展信息（与风控查询 SceneAdExtHelper 同属一组），经统计上报
 */
class SceneAdExtReporter(ctx: Context?) {

    @JvmField
    val context: Context? = ctx

    fun reportExtInfo(
        flag1: Boolean, info1: String?, flag2: Boolean, rotated: Boolean,
        flag3: Boolean, flag4: Boolean, info2: String?, info3: String?
    ) {
        // Each null string is written as "" so every key is always present in the report; the
        // booleans are written as given.
        val data = JSONObject()
        data.put("flag1", flag1)
        data.put("info1", info1 ?: "")
        data.put("flag2", flag2)
        data.put("rotated", rotated)
        data.put("flag3", flag3)
        data.put("flag4", flag4)
        data.put("info2", info2 ?: "")
        data.put("info3", info3 ?: "")
        AdLog.logInfo("ext", "ext info = $data")
        ErrorReporter3.report("ext_info", data)
    }
}
