/*
 * Draw outcome: type, points, grid position, an optional cash-out id and the updated record.
 */
package com.ju.lang.web.page.data

data class TorreRixPacketLuckResultData(
    val type: Int,
    val point: Int,
    val cashOutId: Long?,
    val position: Int,
    val userLeLuckDrawRecord: TorreRixPacketLuckData?
)
