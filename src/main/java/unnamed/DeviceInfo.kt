/*
 * Facade whose every method forwards to a helper object and adds no logic of its own. initialize
 * and isGranted go to DeviceStatusHelper, setDeviceId to DeviceIdStore2, and the getters return
 * strings or JSON built by the helpers.
 */
package unnamed

import android.content.Context
import org.json.JSONObject

/**
 * 设备信息
 */
object DeviceInfo {

    fun initialize(context: Context) {
        DeviceStatusHelper.initialize(context)
    }

    /**
     * 设置deviceid
     */
    fun setDeviceId(deviceId: String) {
        DeviceIdStore2.saveDeviceId(deviceId)
    }

    fun isGranted(context: Context): Boolean {
        return DeviceStatusHelper.hasPermission(context)
    }

    /**
     * 获取deviceid
     */
    fun getDeviceId(context: Context): String {
        return DeviceIdCollector.getCachedDeviceId(context)
    }

    fun getProductInfo(context: Context, prdId: String): String {
        return KeyValueLookup.resolveCachedValue(context, prdId)
    }

    /**
     * APP设备信息
     */
    fun getAppInfo(context: Context): JSONObject {
        return DeviceInfoHelper.buildDeviceInfo(context)
    }

    /**
     * 手机相关设备信息
     */
    fun getSystemInfo(): JSONObject {
        // Unlike the other getters, this one takes no Context.
        return SdkFacade.buildDeviceInfo()
    }
}
