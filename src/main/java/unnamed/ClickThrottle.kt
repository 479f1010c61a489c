/*
 * Keeps repeated actions from running too often in two separate ways: a time gate that records,
 * per id, the last accepted trigger in a shared map, and a runner that uses a shared flag around a
 * click callback followed by a completion callback.
 */
package unnamed

object ClickThrottle {
    private val lastTriggerTimes: MutableMap<Int, Long> = mutableMapOf(Pair(0, 0L))
    private var clickAllowed: Boolean = true

    /**
     * 是否可点击
     * 用于一些点击事件快速操作导致的操作重复
     */
    fun isIntervalElapsed(interval: Long = 1000, id: Int): Boolean {
        // 分组
        val lastTriggerTime = lastTriggerTimes[id] ?: 0L
        val currentTime = System.currentTimeMillis()
        // With the default 1000 ms, a call at 1500 after one accepted at 1000 returns false and
        // keeps 1000 stored.
        if (currentTime - lastTriggerTime >= interval) {
            lastTriggerTimes[id] = currentTime
            return true
        }
        return false
    }

    /**
     * 可点击时执行点击事件，随后执行完成回调
     */
    fun runOnceThenComplete(click: () -> Unit, complete: () -> Unit) {
        if (clickAllowed) {
            click()  //执行点击事件
             clickAllowed = false
        }
        complete() //执行完成回调
        this.clickAllowed = true
    }
}
