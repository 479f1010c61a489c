/*
 * Serializable list item with title, content, subtitle, icon URL and page URL text.
 */
package com.torrerix.education.data

import java.io.Serializable

data class ZhengDaMainItemData(
    val title: String = "",
    val content: String = "",
    val subtitle: String = "",
    val iconUrl: String = "",
    val pageUrl: String = ""
) : Serializable
