package com.torrerix.component.adapter

/** How a list item's width or height is given: fill the parent, wrap the content, or a set size. */
enum class SizeType {
    MATCH_PARENT,
    WRAP_CONTENT,
    CUSTOM
}
