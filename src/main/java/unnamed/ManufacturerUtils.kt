package unnamed

import android.os.Build

object ManufacturerUtils {

    fun isManufacturerMatchA() :Boolean {
        return Build.MANUFACTURER.equals(StringDecoder.decode(""), ignoreCase = true)
    }

    fun isManufacturerMatchB(): Boolean = Build.MANUFACTURER.equals(StringDecoder.decode(""), ignoreCase = true)
    fun isManufacturerMatchC(): Boolean = Build.MANUFACTURER.equals(StringDecoder.decode(""), ignoreCase = true)
    fun isManufacturerMatchD(): Boolean = Build.MANUFACTURER.equals(StringDecoder.decode(""), ignoreCase = true)
    fun isManufacturerMatchE(): Boolean = Build.MANUFACTURER.equals(StringDecoder.decode(""), ignoreCase = true)
    fun isManufacturerMatchF(): Boolean = Build.MANUFACTURER.equals(StringDecoder.decode(""), ignoreCase = true)
    fun isManufacturerMatchG(): Boolean = Build.MANUFACTURER.equals(StringDecoder.decode(""), ignoreCase = true)
}
