// Stand-in for the OAID SDK's source that asks the device's own OAID provider (a vendor system service,
// a device-side piece): on this device there is none.
package app.oaidcore.source

import android.content.Context

open class OaidSource(val context: Context) {
    open val isSupported: Boolean = false

    open fun queryId(): String = throw IllegalStateException("no OAID provider on this device")
}

class DeviceOaidSource(context: Context) : OaidSource(context)
