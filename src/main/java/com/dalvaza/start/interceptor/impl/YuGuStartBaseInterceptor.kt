/*
 * Base for start interceptors: subclasses implement intercept and may override the default
 * priority of 100; higher values run first in the chain.
 */
package com.dalvaza.start.interceptor.impl

import android.content.Context
import com.dalvaza.start.chain.YuGuStartInterceptorChain

abstract class YuGuStartBaseInterceptor {
    open val priority: Long = 100

    abstract fun intercept(chain: YuGuStartInterceptorChain, context: Context)
}
