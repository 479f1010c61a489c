/*
 * Holds one network's name, rate, BSSID, password flag, capabilities and strength, with data-class
 * equality and copying.
 */
package com.ju.lang.web.page.wifi.data

import unnamed.StringDecoder

data class TorreRixWifiInfo(
    val name: String,
    val rate: Int,
    val wifiBSSID: String,
    val needPassword: Boolean,
    val capabilities: String,
    val wifiStrength: Int
) {

    /**
     * Joins all six fields in declaration order, with a decoded string before, between and after
     * them.
     */
    override fun toString(): String {
        return StringDecoder.decode("") + name + StringDecoder.decode("") + rate +
                StringDecoder.decode("") + wifiBSSID + StringDecoder.decode("") +
                needPassword + StringDecoder.decode("") + capabilities +
                StringDecoder.decode("") + wifiStrength + StringDecoder.decode("")
    }

}
