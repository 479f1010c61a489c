/*
 * Contract for SDK modules: setup with a Context, intent handling and required permissions.
 */
package unnamed

import android.content.Context
import android.content.Intent

interface SdkModule {
    fun init(context: Context)
    fun handleIntent(intent: Intent)
    fun getPermissions(): List<String>
}
