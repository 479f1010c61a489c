/*
 * Reads an int array from ConvertUtils and returns it, storing it in DeviceInfoCache along with a
 * timestamp. Any Exception returns null and leaves the cache unchanged.
 */
package app.oaid.task

import com.bytedance.ads.convert.utils.ConvertUtils

object NativeDataTask : () -> IntArray? {
    override fun invoke(): IntArray? {
        var result: IntArray? = null
        try {
            result = ConvertUtils.`O8〇oO8〇88bbzf`.native
            DeviceInfoCache.nativeTime = System.currentTimeMillis()
            DeviceInfoCache.nativeData = result
        } catch (e: Exception) {
            // 各种原因，可能取不到数据
        }

        return result
    }
}
