package com.torrerix.component.data

/** A text item's style: the normal, bold and italic styles of the JSON views' `text_style`. */
enum class TextType {
    NORMAL,
    BOLD,
    ITALIC
}
