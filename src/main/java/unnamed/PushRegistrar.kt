/*
 * Registers for push at init. It reads two properties through RomUtil and logs them, then
 * initializes PushSettingsHelper. If the helper reports support, it registers with those values;
 * otherwise it falls back to PushServiceInitializer. The listener's callbacks only log, except a
 * successful registration, which forwards its ID to the platform callback.
 */
package unnamed

import com.relax.game.push.RomUtil
import com.relax.game.push.api.GamePushSdk

class PushRegistrar : PushInitializer {

    override fun init() {
        registerPush()
    }

    private fun registerPush() {
        // r and st are passed unchanged to register as its second and third arguments.
        val r: String = RomUtil.instance.getProperty(
            GamePushSdk.instance.getContext(),
            StringDecoder.decode("")
        )
        val st: String = RomUtil.instance.getProperty(
            GamePushSdk.instance.getContext(),
            StringDecoder.decode("")
        )
        PushLog.logDebug(StringDecoder.decode("") + r + StringDecoder.decode("") + st)

        // initialize runs before isSupported and register, with the SDK's debug-log flag.
        PushSettingsHelper.initialize(
            GamePushSdk.instance.getContext(),
            GamePushSdk.instance.isDebugLogEnabled()
        )

        if (PushSettingsHelper.isSupported(GamePushSdk.instance.getContext())) {
            PushSettingsHelper.register(
                GamePushSdk.instance.getContext(),
                r,
                st,
                object : PushResultListener {
                    override fun onRegister(responseCode: Int, registerID: String?) {
                        PushLog.logDebug(StringDecoder.decode("") + responseCode + StringDecoder.decode("") + registerID)
                        // Only responseCode 0 with a non-null, non-empty ID counts as success; for
                        // example, code 0 with an empty ID is only logged.
                        if (responseCode == 0 && !registerID.isNullOrEmpty()) {
                            // The safe call skips forwarding when no platform callback is set.
                            GamePushSdk.instance.getPlatformCallback()?.onPlatformAuthorized(StringDecoder.decode(""), registerID)
                        }
                    }

                    override fun onSetPushTime(responseCode: Int, pushTime: String?) {
                        PushLog.logDebug(StringDecoder.decode("") + responseCode + StringDecoder.decode("") + pushTime)
                    }

                    override fun onPushStatus(responseCode: Int, status: Int) {
                        PushLog.logDebug(StringDecoder.decode("") + responseCode + StringDecoder.decode("") + status)
                    }

                    override fun onNotificationStatus(responseCode: Int, status: Int) {
                        PushLog.logDebug(StringDecoder.decode("") + responseCode + StringDecoder.decode("") + status)
                    }

                    override fun onUnregister(responseCode: Int) {
                        PushLog.logDebug(StringDecoder.decode("") + responseCode)
                    }

                    override fun onError(code: Int, msg: String?) {
                        PushLog.logDebug(StringDecoder.decode("") + code + StringDecoder.decode("") + msg)
                    }

                }
            )
        } else {
            // This fallback runs when PushSettingsHelper reports no support, and the listener
            // above is never created then.
            PushServiceInitializer().init()
        }
    }
}
