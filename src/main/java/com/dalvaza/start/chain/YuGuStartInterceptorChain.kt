/*
 * Passes one Intent through start interceptors, highest priority first; each interceptor gets this
 * chain and a Context, and reads the Intent from the chain.
 */
package com.dalvaza.start.chain

import android.content.Context
import android.content.Intent
import com.dalvaza.start.interceptor.impl.YuGuStartBaseInterceptor

/**
 * 启动拦截链：按优先级从高到低依次交给各拦截器去拉起目标页
 */
class YuGuStartInterceptorChain(
    val intent: Intent,
    private val interceptors: List<YuGuStartBaseInterceptor>
) {
    fun proceed(context: Context) {
        // sortedByDescending works on a copy, so interceptors keeps its order; the sort is stable,
        // so equal priorities run in list order, and every interceptor is called.
        interceptors.sortedByDescending { it.priority }.forEach { it.intercept(this, context) }
    }

    /**
     * Serializes the Intent as an intent: URI string.
     */
    fun startConfig(): String = intent.toUri(Intent.URI_INTENT_SCHEME)
}
