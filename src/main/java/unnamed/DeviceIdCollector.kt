/*
 * Reads the device id that DeviceIdStore2 saved through MmkvManager, returning an empty string
 * when none is stored.
 */
package unnamed

import android.content.Context
import com.relax.game.business.api.GameBusinessSdk

/**
 * 设备ID：已采集或设置过的设备ID
 */
object DeviceIdCollector {

    fun getCachedDeviceId(context: Context): String =
        MmkvManager.getInstance(context, GameBusinessSdk.getMmkvId()).getString(DeviceIdStore2.KEY_DEVICE_ID, "") ?: ""
}
