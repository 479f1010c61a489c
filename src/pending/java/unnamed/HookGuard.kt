/*
 * Proxies calls to a wrapped instance, reporting through TorreRixAuditObserverManager whenever the
 * named method is invoked, while isHookDisabled always answers false.
 */
package unnamed

import com.torrerix.audit.observer.TorreRixAuditObserverManager
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

object HookGuard {
    fun isHookDisabled(fragmentLoader: BaseFragmentLoader):Boolean{
        return false
    }

    class MethodHookHandler(
        private val hookInstance: Any,
        private val methodName: String
    ) : java.lang.reflect.InvocationHandler {
        override fun invoke(proxy: Any?, method: Method, args: Array<Any?>?): Any? {
            if (method.name == methodName) {
                TorreRixAuditObserverManager.notified(null)
            }
           // Null args marks a no-argument call, so the method is invoked without spreading.
           return if (args != null) method.invoke(hookInstance, *args) else method.invoke(hookInstance)
        }
    }
}
