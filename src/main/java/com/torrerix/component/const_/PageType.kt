/*
 * Page kinds whose type string is the name in lower case, e.g. real_page.
 */
package com.torrerix.component.const_

enum class PageType {
    MINE, TRAVEL, REAL_PAGE;

    val type: String get() = name.lowercase()
}
