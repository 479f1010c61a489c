/*
 * Callback for finished downloads and installs, each with an optional integer.
 */
package unnamed

interface TaskListener3 {
    fun downloadComplete(task: Int? = -1)
    fun installComplete(info: Int? = 0)
}
