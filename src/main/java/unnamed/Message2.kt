/*
 * Pairs an integer message code with an optional payload defaulting to null.
 */
package unnamed

data class Message2(
    val what: Int,
    val data: Any? = null
)
