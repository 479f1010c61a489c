/*
 * Runs coroutines in viewModelScope and reports their progress as LoadState values through
 * LiveData. suspendLaunch keeps the latest state for each id in a shared map, launchKeyed
 * overwrites one shared state value, and launch runs a block with only error and completion hooks.
 * Every callback switches to Dispatchers.Main before writing LiveData, so updates reach observers
 * on the main thread in the order they are awaited. A block must call onLoading, onSuccess or
 * onFailure itself; no state is recorded otherwise.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseViewModel : ViewModel() {

    private val _state = MutableLiveData<LoadState?>(null)
    /**
     * Exposed as MutableLiveData aliasing _state, so code outside the class can also set it.
     */
    val state: MutableLiveData<LoadState?> = _state

    /**
     * Starts with no value; the first callback to fire creates the map.
     */
    private val _states = MutableLiveData<ConcurrentMap<Any?, LoadState>>()
    val states: LiveData<ConcurrentMap<Any?, LoadState>> = _states

    @Synchronized
    private fun getOrCreateStateMap(): ConcurrentMap<Any?, LoadState> {
        // Reuses the existing map so other ids keep their states; a new map is kept only once a
        // caller assigns it back to _states.
        return _states.value ?: ConcurrentHashMap()
    }

    interface LoadCallback {
        suspend fun onLoading(message: String? = null)
        suspend fun onSuccess(message: String? = null)
        suspend fun onFailure(throwable: Throwable? = null)
    }

    /**
     * The id is text; suspendLaunch builds it with toString on its Any? key, so a null id becomes
     * "null".
     */
    sealed class LoadState(open val id: String, open val message: String? = null) : Serializable {
        data class Loading(override val id: String, override val message: String? = null) : LoadState(id, message)

        data class Success(override val id: String, override val message: String? = null) : LoadState(id, message)

        data class Failure(override val id: String, override val message: String? = null) : LoadState(id, message)
    }

    // Records the load state of each id in [states].
    fun suspendLaunch(
        id: Any?,
        failed: suspend (callback: LoadCallback, e: Throwable) -> Unit = { _, _ -> },
        complete: suspend () -> Unit = {},
        block: suspend (callback: LoadCallback) -> Unit
    ) {
        val callback = object : LoadCallback {
            override suspend fun onLoading(message: String?) {
                withContext(Dispatchers.Main) {
                    val map = getOrCreateStateMap()
                    map[id] = LoadState.Loading(id.toString(), message)
                    // Assigning the same map instance again still notifies observers, because
                    // setValue does not compare against the previous value.
                    _states.value = map
                }
            }

            override suspend fun onSuccess(message: String?) {
                withContext(Dispatchers.Main) {
                    val map = getOrCreateStateMap()
                    map[id] = LoadState.Success(id.toString(), message)
                    _states.value = map
                }
            }

            override suspend fun onFailure(throwable: Throwable?) {
                withContext(Dispatchers.Main) {
                    val map = getOrCreateStateMap()
                    map[id] = LoadState.Failure(id.toString(), throwable?.message)
                    _states.value = map
                }
            }
        }
        // Only Exception is caught, so an Error skips failed and still runs complete; a
        // CancellationException is an Exception and does reach failed.
        viewModelScope.launch {
            try {
                block(callback)
            } catch (e: Exception) {
                failed(callback, e)
            } finally {
                complete()
            }
        }
    }

    fun launch(
        block: suspend () -> Unit,
        error: suspend (e: Throwable) -> Unit = {},
        complete: suspend () -> Unit = {}
    ): Job {
        return viewModelScope.launch {
            try {
                // A Throwable is caught here, so cancellation of the job is also printed and
                // passed to error.
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
                error(e)
            } finally {
                complete()
            }
        }
    }

    // Publishes the load state of the single keyed task through [state].
    fun launchKeyed(
        id: String,
        failed: suspend (e: Throwable) -> Unit = {},
        complete: suspend () -> Unit = {},
        block: suspend LoadCallback.() -> Unit
    ) {
        val callback = object : LoadCallback {
            override suspend fun onLoading(message: String?) {
                withContext(Dispatchers.Main) {
                    // Any keyed task writes to the same field, so a later launch with another id
                    // replaces this one's state.
                    _state.value = LoadState.Loading(id, message)
                }
            }

            override suspend fun onSuccess(message: String?) {
                withContext(Dispatchers.Main) {
                    _state.value = LoadState.Success(id, message)
                }
            }

            override suspend fun onFailure(throwable: Throwable?) {
                withContext(Dispatchers.Main) {
                    _state.value = LoadState.Failure(id, throwable?.message)
                }
            }
        }
        viewModelScope.launch {
            try {
                // The block runs with callback as its receiver, so it can call onLoading and the
                // others without qualification.
                block(callback)
            } catch (e: Throwable) {
                e.printStackTrace()
                failed(e)
            } finally {
                complete()
            }
        }
    }
}
