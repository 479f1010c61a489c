/*
 * Keeps small app settings in one MMKV store. Boolean flags and int counts are saved under keys
 * the caller supplies, while timestamps, a flag and a JSON-encoded SensorFilterData.Data use keys
 * fixed in this object. Every read falls back to a default when nothing is stored, so
 * daysSinceStart only means something after setFirstTime has saved a start time.
 */
package unnamed

import com.google.gson.Gson
import com.relax.game.business.api.GameBusinessSdk
import com.relax.game.business.data.SensorFilterData
import com.tencent.mmkv.MMKV
import java.util.Calendar

object ConfigManager {
    private val store: MMKV = MmkvManager.getInstance2(GameBusinessSdk.Companion.getMmkvId())

    fun peekLongA() {
        store.getLong(StringDecoder.decode(""), 0L)
    }

    fun putFlag(key: String, isFirst: Boolean) {
        store.putBoolean(key, isFirst)
    }

    /**
     * Keys that were never written read as true, so a fresh store sees every flag as set.
     */
    fun getFlag(key: String): Boolean = store.getBoolean(key, true)

    fun setCount(key: String, count: Int) {
        store.putInt(key, count)
    }

    /**
     * Missing counts read as 0.
     */
    fun readInt(key: String): Int = store.getInt(key, 0)

    fun peekLongB() {
        store.getLong(StringDecoder.decode(""), 0L)
    }

    fun setFirstTime(l: Long) {
        store.putLong(StringDecoder.decode(""), l)
    }

    val startTime: Long
        get() = store.getLong(StringDecoder.decode(""), 0L)

    val daysSinceStart: Int
        get() {
            // Difference in day of year, counting the start day itself as day 1
            val t = Calendar.getInstance()
            // Example: a start time on day 100 of the year, read on day 102, gives 102 - 100 + 1 =
            // 3.
            t.timeInMillis = startTime
            val startDay = t.get(Calendar.DAY_OF_YEAR)
            t.timeInMillis = System.currentTimeMillis()
            val today = t.get(Calendar.DAY_OF_YEAR)
            return today - startDay + 1
        }

    fun setLastSensorTime(l: Long) {
        store.putLong(StringDecoder.decode(""), l)
    }

    fun setLastShowTime(l: Long) {
        store.putLong(StringDecoder.decode(""), l)
    }

    var need: Boolean
        get() = store.getBoolean(StringDecoder.decode(""), true)
        set(value) {
            store.putBoolean(StringDecoder.decode(""), value)
        }

    val sensorFilterData: SensorFilterData.Data?
        get() {
            // A missing entry comes back as "", and blank text yields null instead of being passed
            // to Gson.
            val str = store.getString(StringDecoder.decode(""), "") ?: ""
            return if (str.isNotBlank()) {
                Gson().fromJson(str, SensorFilterData.Data::class.java)
            } else {
                null
            }
        }

    /**
     * Passing null removes the stored entry, so sensorFilterData then returns null.
     */
    fun saveSensorFilterData(data: SensorFilterData.Data?) {
        if (data == null) {
            clearSensorFilterData()
        } else {
            store.putString(StringDecoder.decode(""), Gson().toJson(data))
        }
    }

    fun clearSensorFilterData() {
        store.remove(StringDecoder.decode(""))
    }
}
