/*
 * Opens MMKV instances. getInstance initializes MMKV with the context on every call, then returns
 * the default instance for a null id or the instance for that id. getInstance2 opens by id without
 * initializing, so it needs an earlier initialize. getMmkv through getKv all return the default
 * instance.
 */
package unnamed

import android.content.Context
import com.tencent.mmkv.MMKV

object MmkvManager {
    @JvmStatic
    @JvmOverloads
    fun getInstance(context: Context, id: String? = null): MMKV {
        MMKV.initialize(context)
        return if (id == null) MMKV.defaultMMKV() else MMKV.mmkvWithID(id)
    }

    @JvmStatic
    fun getInstance2(id: String): MMKV = MMKV.mmkvWithID(id)

    @JvmStatic
    @JvmOverloads
    fun getInstance3(context: Context, id: String? = null): MMKV = getInstance(context, id)

    @JvmStatic fun getMmkv(context: Context): MMKV = getInstance(context)
    @JvmStatic fun getStorage(context: Context): MMKV = getInstance(context)
    @JvmStatic fun getStore(context: Context): MMKV = getInstance(context)
    @JvmStatic fun get(context: Context): MMKV = getInstance(context)
    @JvmStatic fun getPreferences(context: Context): MMKV = getInstance(context)
    @JvmStatic fun getKv(context: Context): MMKV = getInstance(context)
}
