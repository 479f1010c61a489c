/*
 * Serializable entry of title, text, image and jsonFlag strings, all empty by default.
 */
package com.torrerix.education.data

import java.io.Serializable

data class homeData(
    val title: String = "",
    val text: String = "",
    val image: String = "",
    val jsonFlag: String = ""
) : Serializable
