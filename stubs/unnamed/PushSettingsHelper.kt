// Stand-in for a phone maker's push client (its classes were renamed into this package), a push service
// that is not rebuilt: it is supported only on that maker's phones, which this host is not.
package unnamed

import android.content.Context

object PushSettingsHelper {
    fun initialize(context: Context, debug: Boolean) {}

    fun isSupported(context: Context): Boolean = false

    fun register(context: Context, appKey: String, appSecret: String, listener: PushResultListener) {
        listener.onError(-1, "push service not supported on this device")
    }
}
