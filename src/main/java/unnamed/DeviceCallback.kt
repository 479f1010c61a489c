package unnamed

import android.content.Context

interface DeviceCallback<T : SdkModule> {
    fun onDeviceAdded(device: T)

    // Optional callback; does nothing unless overridden
    fun onDeviceBound(context: Context, device: T) {
    }

    fun onDeviceRemoved()
}
