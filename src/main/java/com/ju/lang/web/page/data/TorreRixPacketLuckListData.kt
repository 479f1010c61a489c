/*
 * Draw grid items, nullable, plus whether a video must be watched first.
 */
package com.ju.lang.web.page.data

data class TorreRixPacketLuckListData(
    val needWatchVideo: Boolean,
    val list: List<TorreRixPacketLuckItemData>?
)
