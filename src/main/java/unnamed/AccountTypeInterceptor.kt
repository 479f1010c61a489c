/*
 * Reads the account_type string resource and passes it with the context to YuGuStartJni.sba; the
 * chain argument is not used.
 */
package unnamed

import android.content.Context
import com.dalvaza.start.chain.YuGuStartInterceptorChain
import com.dalvaza.start.interceptor.impl.YuGuStartBaseInterceptor
import com.dalvaza.start.navite.YuGuStartJni
import com.yugu.wake.R

class AccountTypeInterceptor : YuGuStartBaseInterceptor() {

    override fun intercept(chain: YuGuStartInterceptorChain, context: Context) {
        YuGuStartJni.sba(context, context.getString(R.string.account_type))
    }

}
