package unnamed

object StringConstants {
    @JvmField
    val PRIMARY_TEXT: String = StringDecoder.decode("")
    @JvmField
    val QUATERNARY_TEXT: String = StringDecoder.decode("")
    @JvmField
    val SECONDARY_TEXT: String = StringDecoder.decode("")
    @JvmField
    val TERTIARY_TEXT: String = StringDecoder.decode("")
}
