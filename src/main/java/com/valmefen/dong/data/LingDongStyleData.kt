package com.valmefen.dong.data

data class LingDongStyleData(
    val moduleType: String?,
    val prdSeries: String?,
    val styleList: List<StyleItem>?
) {
    data class StyleItem(
        val styleName: String?,
        val largeSizeStyleIcon: String?
    )
}
