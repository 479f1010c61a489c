/*
 * Nullable result of an ad play: eCPM, ad type, platform and a sameResource flag.
 */
package com.ju.lang.web.page.data

data class TorreRixPacketAdResultData(
    val ecpm: Int?,
    val sameResource: Boolean?,
    val adType: Int?,
    val adPlaform: String?
)
