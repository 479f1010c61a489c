/*
 * Inverts ClickThrottle.isIntervalElapsed: taps check interval 1000 under id 1, and swipes check
 * 500 under id 2.
 */
package unnamed

object ClickThrottleUtil {
    fun isTapThrottled(): Boolean = isThrottled(1000, 1)

    fun isSwipeThrottled(): Boolean = isThrottled(500, 2)

    fun isThrottled(interval: Long, id: Int): Boolean = !ClickThrottle.isIntervalElapsed(interval, id)
}
