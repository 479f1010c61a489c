/*
 * Provides LiveData helpers for view models. observeLoadState watches a map of load states keyed
 * by id and passes its observer only the state for that id, or null when the map or entry is
 * missing. safeSetValue and suspendSetValue assign a MutableLiveData value on the main dispatcher,
 * either blocking or suspending the caller until the assignment is done.
 */
@file:JvmName("BaseViewModelKt")

package com.torrerix.education.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

private fun notifyObserver(
    observer: (loadState: BaseViewModel.LoadState?) -> Unit,
    id: Any?,
    map: ConcurrentMap<Any?, BaseViewModel.LoadState>?
) {
    observer(map?.get(id))
}

/**
 * 观察加载状态数据
 *
 * @param owner 生命周期宿主，比如，一般 Activity、Fragment
 * @param id 加载状态使用的 id
 * @param observer 加载状态数据变化后执行
 */
fun LiveData<ConcurrentMap<Any?, BaseViewModel.LoadState>>.observeLoadState(
    owner: LifecycleOwner,
    id: Any?,
    observer: (loadState: BaseViewModel.LoadState?) -> Unit
) {
    // Every change to the map triggers a notification, even when this id's state is unchanged, so
    // the observer can receive the same state more than once.
    observe(owner) { map: ConcurrentMap<Any?, BaseViewModel.LoadState>? ->
        notifyObserver(observer, id, map)
    }
}

/**
 * 阻塞当前线程，在主线程设置 livedata 值
 */
@Throws(InterruptedException::class)
fun <T> MutableLiveData<T>.safeSetValue(value: T?) {
    runBlocking(Dispatchers.Main) {
        this@safeSetValue.value = value
    }
}

/**
 * 挂起并在主线程设置 livedata 值
 */
suspend fun <T> MutableLiveData<T>.suspendSetValue(value: T?) {
    withContext(Dispatchers.Main) {
        this@suspendSetValue.value = value
    }
}
