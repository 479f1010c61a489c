/*
 * Exposes five decoded text strings as static Java fields, each computed once when the object is
 * first used.
 */
package unnamed

object TextConstants {
    @JvmField val text1 = StringDecoder.decode("")
    @JvmField val text2 = StringDecoder.decode("")
    @JvmField val text3 = StringDecoder.decode("")
    @JvmField val text4 = StringDecoder.decode("")
    @JvmField val text5 = StringDecoder.decode("")
}
