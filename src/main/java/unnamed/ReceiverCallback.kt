/*
 * Callback that receives a broadcast's context and intent, both non-null as the Kotlin types
 * require.
 */
package unnamed

import android.content.Context
import android.content.Intent

interface ReceiverCallback {
    fun onReceive(context: Context, intent: Intent)
}
