/*
 * Groups five values of independent, covariant types into one immutable data class.
 */
package unnamed

data class Quintuple<out A, out B, out C, out D, out E>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E
)
