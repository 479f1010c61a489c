package unnamed

/**
 * Bundles six nullable device identifier strings, each defaulting to empty; only udid can be
 * reassigned after construction.
 */
data class DeviceIds (
    var udid: String? = "",
    val oaid: String? = "",
    val vaid: String? = "",
    val aaid: String? = "",
    val deviceid: String? = "",
    val cdid: String? = ""
) {
    /**
     * Interleaves each id with decoded separator strings, replacing the data-class default text
     * form.
     */
    override fun toString(): String {
        return "${StringDecoder.decode("")}$udid${StringDecoder.decode("")}$oaid${StringDecoder.decode("")}$vaid${StringDecoder.decode("")}$aaid${StringDecoder.decode("")}$deviceid${StringDecoder.decode("")}$cdid${StringDecoder.decode("")}"
    }
}
