/*
 * Exposes sixteen strings, each decoded once by StringDecoder when the object is first used and
 * then shared by every reader.
 */
package unnamed

object StringConstants3 {
    @JvmField
    val stringConst1 = StringDecoder.decode("")
    @JvmField
    val stringConst2 = StringDecoder.decode("")
    @JvmField
    val stringConst3 = StringDecoder.decode("")
    @JvmField
    val stringConst4 = StringDecoder.decode("")
    @JvmField
    val stringConst5 = StringDecoder.decode("")
    @JvmField
    val stringConst6 = StringDecoder.decode("")
    @JvmField
    val stringConst7 = StringDecoder.decode("")
    @JvmField
    val stringConst8 = StringDecoder.decode("")
    @JvmField
    val stringConst9 = StringDecoder.decode("")
    @JvmField
    val stringConst10 = StringDecoder.decode("")
    @JvmField
    val stringConst11 = StringDecoder.decode("")
    @JvmField
    val stringConst12 = StringDecoder.decode("")
    @JvmField
    val stringConst13 = StringDecoder.decode("")
    @JvmField
    val stringConst14 = StringDecoder.decode("")
    @JvmField
    val stringConst15 = StringDecoder.decode("")
    @JvmField
    val stringConst16 = StringDecoder.decode("")


}
