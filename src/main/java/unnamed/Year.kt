/*
 * Wraps a year number and uses a fixed default year when none is given.
 */
package unnamed

data class Year(
    val year: Int = 2025
)
