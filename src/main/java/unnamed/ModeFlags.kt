/*
 * Integer constants naming modes from none (0) to triple (3).
 */
package unnamed

object ModeFlags {
    const val MODE_NONE: Int = 0
    const val MODE_SINGLE: Int = 1
    const val MODE_DOUBLE: Int = 2
    const val MODE_TRIPLE: Int = 3
}
