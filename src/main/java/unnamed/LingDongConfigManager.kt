/*
 * Holds module style and parameter configuration in memory, filling it from a JSON string read
 * through PrefsStore and refreshing it from the server when an hour has passed since the stored
 * fetch time. fetchConfig reads the stored JSON only while the style list is empty, then either
 * calls back at once or defers to requestConfigFromServer. The server path records the fetch time
 * before posting, saves the parsed response through PrefsStore and replaces fields only with
 * non-null values. In the stored and server-response paths, a newUserDays of 1 or less saves the
 * current time before the callback.
 */
package unnamed

import android.util.Log

import com.google.gson.Gson
import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.data.LingDongData
import com.valmefen.dong.data.LingDongParamConfigData
import com.valmefen.dong.data.LingDongStyleData
import com.relax.game.data.net.RequestNetData

import org.json.JSONObject

object LingDongConfigManager {

    /**
     * fetchConfig treats an empty list as not yet loaded; it changes only when a load yields a
     * non-null list.
     */
    private var moduleStyleList: List<LingDongStyleData> = mutableListOf()
    /**
     * Replaced as a whole, never merged, whenever a load yields a non-null map.
     */
    var paramConfigMap: HashMap<String, LingDongParamConfigData> = hashMapOf()
        private set

    /**
     * Copied from userNewDays on every load that has data, and 0 before any such load.
     */
    var newUserDays: Int = 0
        private set

    private fun getLastFetchTime(): Long = PrefsStore.getStoredOffset()
    private fun saveLastFetchTime(time: Long) {
        PrefsStore.saveDelay(time)
    }

    private fun isConfigExpired(): Boolean {
        // A stored time 3,600,000 ms or more before now counts as expired; a stored time in the
        // future gives a negative delay and counts as fresh.
        val delay = System.currentTimeMillis() - getLastFetchTime()
        return delay >= 60 * 60 * 1000 // 60分钟
    }

    fun findStyleData(type: String, series: String): LingDongStyleData? {
        // Returns the first entry matching both moduleType and prdSeries, or null when none match
        // or the list is empty.
        return moduleStyleList.find { styleData ->
            styleData.moduleType == type && styleData.prdSeries == series
        }
    }

    fun fetchConfig(onConfigReady: () -> Unit) {
        if (moduleStyleList.isEmpty()) {
            val json = PrefsStore.getStoredTag()
            val globalData = Gson().fromJson(json, LingDongData::class.java)
            val lingDongConfigData = globalData.data
            if (lingDongConfigData != null) {
                val listData = lingDongConfigData.moduleStyleConfigList
                if (listData != null) {
                    moduleStyleList = listData
                }

                val paramData = lingDongConfigData.paramConfigMap
                if (paramData != null) {
                    paramConfigMap = paramData
                }
                newUserDays = lingDongConfigData.userNewDays
            }
        }

        // A non-empty list fetched under an hour ago is used without the network; an empty or
        // stale one goes to the server.
        if (moduleStyleList.isNotEmpty() && !isConfigExpired()) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
            if (newUserDays <= 1) {
                PrefsStore.saveTimeValue(System.currentTimeMillis())
            }
            onConfigReady()
        } else {
            requestConfigFromServer(onConfigReady)
        }
    }

    private fun requestConfigFromServer(onConfigReady: () -> Unit) {
        // With the network disabled, the callback runs at once with whatever is already held.
        if (LingDongSdk.isLog.isNetworkEnabled()) {
            try {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
                // Saved before the request goes out, so a failed or pending request still makes
                // the next hour count as fresh.
                saveLastFetchTime(System.currentTimeMillis())
                val json = JSONObject().apply {
                    put(StringDecoder.decode(""), StringDecoder.decode(""))
                }
                RequestNetData.postRequest(json, object : JsonCallback2 {

                    override fun callback(jsonObject: JSONObject) {
                        val httpCode: Int = jsonObject.optInt(StringDecoder.decode(""))
                        // Only a 2xx code with a non-blank result is parsed; a 304 or a blank
                        // result leaves every field as it was, yet the callback still runs.
                        val isOk: Boolean = httpCode in 200..299
                        val result: String = jsonObject.optString(StringDecoder.decode(""), "")
                        if (isOk && !result.isBlank()) {
                            val globalData = Gson().fromJson(result, LingDongData::class.java)
                            if (globalData != null) { // 保存原始数据
                                // Stores the re-serialized object rather than the raw result
                                // string.
                                PrefsStore.saveRawData(Gson().toJson(globalData))
                            }
                            val lingDongConfigData = globalData.data
                            if (lingDongConfigData != null) {
                                val listData = lingDongConfigData.moduleStyleConfigList
                                if (listData != null) {
                                    moduleStyleList = listData
                                }

                                val paramData = lingDongConfigData.paramConfigMap
                                if (paramData != null) {
                                    paramConfigMap = paramData
                                }

                                newUserDays = lingDongConfigData.userNewDays
                            }
                        }
                        if (newUserDays <= 1) {
                            PrefsStore.saveTimeValue(System.currentTimeMillis())
                        }
                        onConfigReady()
                        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + result)
                    }
                })
            } catch (e: Exception) {
                // An exception thrown while building or posting the request is logged here, and
                // onConfigReady is not called in that case.
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.message)
                e.printStackTrace()
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
            onConfigReady()
        }
    }
}
