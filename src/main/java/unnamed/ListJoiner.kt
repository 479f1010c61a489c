/*
 * Joins a nullable string list with a separator; a null list gives an empty string.
 */
package unnamed

// 将对象数组按要求进行拼接
object ListJoiner {

    @JvmStatic
    fun join(list: List<String>?, splitSign: String = StringDecoder.decode("")): String = list?.let {
        StringBuilder().apply {
            for (index in it) {
                // The separator is added only once the builder holds text, so leading empty
                // strings add none: ["", "a"] joined with "," yields "a".
                if (length > 0) {
                    append(splitSign)
                }
                append(index)
            }
        }.toString()
    } ?: ""

}
