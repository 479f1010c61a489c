/*
 * Runs Runnables on the main thread through ThreadUtils, either now or after a delay, and cancel
 * drops a pending one by the same Runnable instance.
 */
package unnamed

import com.blankj.utilcode.util.ThreadUtils

object MainThreadRunner {
    fun post(runnable: Runnable) {
        ThreadUtils.runOnUiThread(runnable)
    }

    fun postDelayed(runnable: Runnable, delayTime: Long) {
        ThreadUtils.runOnUiThreadDelayed(runnable, delayTime)
    }

    fun cancel(runnable: Runnable) {
        ThreadUtils.getMainHandler().removeCallbacks(runnable)
    }
}
