/*
 * Runs one shared countdown on the main thread. start posts a runnable that reports the remaining
 * time, subtracts one step and posts itself again until the time runs out. stop clears the flag
 * and removes any pending posts.
 */
package unnamed

import android.os.Handler
import android.os.Looper

object CountdownTimer2 {

    private var remainingMillis: Long = 0
    private var handler: Handler? = null
    private var running = false

    fun start(
        duration: Long,
        delayTime: Long,
        callbackFinish: () -> Unit,
        callbackUpdate: (time: Long) -> Unit
    ) {
        remainingMillis = duration
        handler = Handler(Looper.getMainLooper())
        running = true

        val runnable = object : Runnable {
            override fun run() {
                if (remainingMillis > 0 && running) {
                    callbackUpdate(remainingMillis)
                    // With duration 3000 and delayTime 1000 the updates report 3000, 2000 and
                    // 1000, and the fourth run finishes.
                    remainingMillis -= delayTime
                    handler?.postDelayed(this, delayTime)
                } else {
                    running = false
                    callbackFinish()
                }
            }
        }
        handler?.post(runnable)
    }

    fun stop() {
        running = false
        // Passing null removes every pending post on this handler, so no later update or finish
        // callback runs from the queue.
        handler?.removeCallbacksAndMessages(null)
    }
}
