/*
 * Converts numbers to pixel sizes; each dp and sp overload is turned into a Float and handed to
 * AppContextSetter.
 */
package unnamed

fun Double.dp(): Int {
    return this.toFloat().dp()
}

fun Int.dp(): Int {
    return this.toFloat().dp()
}

fun Float.dp(): Int {
    return AppContextSetter.dpToPx(this)
}

fun Float.sp(): Int {
    return AppContextSetter.spToPx(this)
}

fun Int.sp(): Int {
    return this.toFloat().sp()
}
