/*
 * Draw progress counts for current, next target and draw times, each nullable.
 */
package com.ju.lang.web.page.data

data class TorreRixPacketLuckData(
    val currentTimes: Int?,
    val nextTargetTimes: Int?,
    val luckDrawTimes: Int?
)
