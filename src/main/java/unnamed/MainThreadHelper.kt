/*
 * Exposes a Handler bound to the main looper; start2 launches two named threads whose bodies do no
 * work.
 */
package unnamed

import android.os.Handler
import android.os.Looper

object MainThreadHelper {
    val mainHandler = Handler(Looper.getMainLooper())

    private val thread = Thread(
        StringDecoder.decode("")
    )

    /**
     * Call at most once, because starting the same thread field a second time throws
     * IllegalThreadStateException.
     */
    fun start2() {
        Thread({
            doNothing()
        },StringDecoder.decode("")).start()
        thread.start()
    }

    private fun doNothing() {
        // 空实现
    }
}
