package com.valmefen.dong.data

import com.valmefen.dong.widget.provider.LingDongBaseWidgetProvider
import unnamed.WidgetProviderBase

class LingDongWidget(
    val clazz: Class<out LingDongBaseWidgetProvider>,
    private val style: String,
    private val requestCode: Int,
    val img: Int,
    val common: Boolean,
    val mini: Boolean,
    val factory: WidgetProviderBase,
    val name: String
) {
    fun getStyle() = style

    fun getRequestCode() = requestCode
}
