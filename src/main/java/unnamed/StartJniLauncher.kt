/*
 * Hands each received intent, with the app's package name, to YuGuStartJni.avd and does nothing
 * else.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.dalvaza.start.navite.YuGuStartJni

class StartJniLauncher : ReceiverCallback {
    override fun onReceive(context: Context, intent: Intent) {
        YuGuStartJni.avd(context, intent, context.packageName)
    }
}
