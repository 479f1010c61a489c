/*
 * Integer constants for an off (0) and on (1) setting.
 */
package unnamed

object ToggleFlags {
    const val OFF: Int = 0
    const val ON: Int = 1
}
