/*
 * Saves the device id through MmkvManager under KEY_DEVICE_ID, the key DeviceIdCollector reads.
 */
package unnamed

import com.relax.game.business.api.GameBusinessSdk

/**
 * 设备ID存储
 */
object DeviceIdStore2 {
    const val KEY_DEVICE_ID = "device_id"

    fun saveDeviceId(deviceId: String) {
        MmkvManager.getInstance2(GameBusinessSdk.getMmkvId()).putString(KEY_DEVICE_ID, deviceId)
    }
}
