/*
 * Contract for steps in a start chain: each step runs with the chain and a Context, reports a
 * priority and a blocking flag, and handles cancellation.
 */
package unnamed

import android.content.Context
import com.dalvaza.start.chain.YuGuStartInterceptorChain

interface StartInterceptor {
    fun intercept(chain: YuGuStartInterceptorChain, context: Context)

    fun getPriority(): Long

    fun isBlocking(): Boolean

    fun onCancel(chain: YuGuStartInterceptorChain)
}
