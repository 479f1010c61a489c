/*
 * Exposes five decoded label strings as static Java fields, each computed once when the object is
 * first used.
 */
package unnamed

object LabelConstants {
    @JvmField val label1 = StringDecoder.decode("")
    @JvmField val label2 = StringDecoder.decode("")
    @JvmField val label3 = StringDecoder.decode("")
    @JvmField val label4 = StringDecoder.decode("")
    @JvmField val label5 = StringDecoder.decode("")
}
