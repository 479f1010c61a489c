package com.torrerix.component.util

/** Turns the typed question into the text that is searched. */
object SearchConvertUtil {
    fun convert(text: String): String = text.trim()
}
