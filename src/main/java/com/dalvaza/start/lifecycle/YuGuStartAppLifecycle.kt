/*
 * Tracks whether the app process is in the foreground or background from ProcessLifecycleOwner
 * start and stop events, through one shared instance; call registerObserver before relying on
 * isBackground.
 */
package com.dalvaza.start.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * @Desc 应用前后台切换监听
 */
class YuGuStartAppLifecycle : LifecycleEventObserver {
    // 默认处于后台
    private var isBackground = true

    /**
     * Only ON_START and ON_STOP change the flag; every other event leaves it as it is.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> isBackground = true
            Lifecycle.Event.ON_START -> isBackground = false
            else -> {
            }
        }
    }

    fun registerObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun isBackground()= isBackground

    companion object {

        /**
         * By default, lazy initialises under synchronisation, so concurrent first reads still get
         * one instance.
         */
        private val instanceLazy by lazy {
            YuGuStartAppLifecycle()
        }

        val instance: YuGuStartAppLifecycle
            get() = instanceLazy
    }
}
