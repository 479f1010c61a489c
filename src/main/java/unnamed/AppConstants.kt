/*
 * Groups decoded key strings, three for ads and seven for events. Each is exposed to Java as a
 * static field through @JvmField and is decoded when its nested object is first initialised.
 */
package unnamed

object AppConstants {

    object AdKeys {
        @JvmField val keyOne = StringDecoder.decode("")
        @JvmField val keyTwo = StringDecoder.decode("")
        @JvmField val keyThree = StringDecoder.decode("")
    }

    object EventKeys {
        @JvmField val keyOne = StringDecoder.decode("")
        @JvmField val keyTwo = StringDecoder.decode("")
        @JvmField val keyThree = StringDecoder.decode("")
        @JvmField val keyFour = StringDecoder.decode("")
        @JvmField val keyFive = StringDecoder.decode("")
        @JvmField val keySix = StringDecoder.decode("")
        @JvmField val keySeven = StringDecoder.decode("")
    }
}
