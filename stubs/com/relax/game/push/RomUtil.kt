// Stand-in for the com.relax.game push SDK's RomUtil, which no registry serves: reads a system property.
package com.relax.game.push

import android.content.Context

class RomUtil {
    fun getProperty(context: Context, key: String): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String
    } catch (e: Exception) {
        ""
    }

    companion object {
        @JvmField
        val instance = RomUtil()
    }
}
