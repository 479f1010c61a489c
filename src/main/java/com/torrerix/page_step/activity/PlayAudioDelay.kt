/*
 * Waits five seconds, then switches to the main thread and releases the activity's player unless
 * the coroutine was cancelled in the meantime.
 */
package com.torrerix.page_step.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun playAudioAfterDelay(activity: AudioActivity) {
    // 延迟 5 秒执行
    kotlinx.coroutines.delay(5000)
    withContext(Dispatchers.Main) {
        if(isActive) {
            activity.releasePlayer()
        }
    }
}
