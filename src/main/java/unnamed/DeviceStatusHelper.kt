/*
 * On initialize, it saves the result of getImei as the device id only when READ_PHONE_STATE is
 * granted; without that permission, nothing is stored.
 */
package unnamed

import android.Manifest
import android.content.Context

/**
 * 设备状态：有电话状态权限时采集设备标识
 */
object DeviceStatusHelper {

    fun initialize(context: Context) {
        if (hasPermission(context)) {
            DeviceIdStore2.saveDeviceId(DeviceInfoUtils.getImei(context))
        }
    }

    fun hasPermission(context: Context): Boolean =
        PermissionHelper.checkPermission(context, Manifest.permission.READ_PHONE_STATE)
}
