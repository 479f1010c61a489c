/*
 * Holds request-code constants; CODE_BASE_NEXT is CODE_BASE plus one, 10001.
 */
package unnamed

object RequestCodes {
    const val CODE_BASE = 10000

    const val CODE_BASE_NEXT = CODE_BASE + 1
}
