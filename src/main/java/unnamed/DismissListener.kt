/*
 * Callback with a single no-argument method that is invoked on dismissal.
 */
package unnamed

// 监听得到调用的监听器
interface DismissListener {
    fun onDismiss()
}
