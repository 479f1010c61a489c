/*
 * Launches the chain's intent directly from the supplied context, reading nothing from the chain
 * except that intent.
 */
package unnamed

import android.content.Context
import com.dalvaza.start.chain.YuGuStartInterceptorChain
import com.dalvaza.start.interceptor.impl.YuGuStartBaseInterceptor

class ActivityStartInterceptor : YuGuStartBaseInterceptor() {
    override fun intercept(chain: YuGuStartInterceptorChain, context: Context) {
        context.startActivity(chain.intent)
    }
}
