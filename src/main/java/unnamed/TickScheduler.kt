/*
 * Passes delay and period to the SchedulerCallback set last; with none set, startTicking does
 * nothing.
 */
package unnamed

class TickScheduler : AdStrategy {
    private var callback: AdStrategy.SchedulerCallback? = null

    override fun setSchedulerCallback(callback: AdStrategy.SchedulerCallback?) {
        this.callback = callback
    }

    fun startTicking(delayDuration: Long, periodDuration: Long) {
        callback?.reschedule(delayDuration, periodDuration)
    }
}
