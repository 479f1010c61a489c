/*
 * Each method returns its argument unchanged, so any name gives back the same string; JvmStatic
 * also exposes them to Java as static methods.
 */
package unnamed

object StringDecoder {
    @JvmStatic fun decode(value: String): String = value
    @JvmStatic fun decodeString(value: String): String = value
    @JvmStatic fun timber(value: String): String = value
    @JvmStatic fun bind(value: String): String = value
    @JvmStatic fun desc(value: String): String = value
    @JvmStatic fun asDecoded(value: String): String = value
    @JvmStatic fun decodeWithXor(value: String): String = value
    @JvmStatic fun text(value: String): String = value
    @JvmStatic fun 获(value: String): String = value
}
