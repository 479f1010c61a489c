package unnamed

/** Whether a `ScheduleItem` is open. */
class OpenStatus
