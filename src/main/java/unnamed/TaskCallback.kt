package unnamed

/**
 * 任务回调接口
 *
 * 本接口定义了任务开始和完成的回调方法
 */
interface TaskCallback {
    /**
     * 当任务开始时回调此方法
     */
    fun onStart()

    /**
     * 当任务完成时回调此方法
     */
    fun complete()
}
