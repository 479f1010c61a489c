package com.torrerix.component.data

/** A text item's style: `TextItemDelegate` sets a bold or italic typeface for BOLD and ITALIC, the default one else. */
enum class TextType {
    NORMAL,
    BOLD,
    ITALIC
}
