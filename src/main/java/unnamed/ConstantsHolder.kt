/*
 * Holds four string constants as static fields for Java callers, each produced by
 * StringDecoder.decode when the object initializes.
 */
package unnamed

object ConstantsHolder {

    @JvmField
    val TEXT_1: String = StringDecoder.decode("")
    @JvmField
    val TEXT_2: String = StringDecoder.decode("")
    @JvmField
    val TEXT_3: String = StringDecoder.decode("")
    @JvmField
    val TEXT_4: String = StringDecoder.decode("")
}
