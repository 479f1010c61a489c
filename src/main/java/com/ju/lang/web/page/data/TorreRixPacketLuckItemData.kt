package com.ju.lang.web.page.data

/** One cell of the lucky-draw grid: [itemType] 1 is the draw button in the middle, 0 a prize. */
data class TorreRixPacketLuckItemData(val itemType: Int) {
    var withdrawAmount: String? = null
    var type: Int = 0
}
