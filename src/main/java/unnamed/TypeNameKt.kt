/*
 * Turns slash-separated names into dotted ones, so a/b/C becomes a.b.C.
 */
package unnamed

internal fun String.toDotName(): String = replaceSlashes()


private fun String.replaceSlashes(): String = if (contains('/')) {
    replace('/', '.')
} else {
    this
}
