package com.torrerix.component.data

/** How a text item is shown: its size in sp, its colour and its style (by default 14 sp, black, normal). */
class TextParams(val size: Int = 14, val color: String = "#000000", val type: TextType = TextType.NORMAL)
