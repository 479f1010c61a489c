/*
 * Serializable track with name, URL, image URL and explanation strings.
 */
package com.torrerix.education.data

import java.io.Serializable

data class Music(
    val name: String = "",
    val url: String = "",
    val imgUrl: String = "",
    val explain: String = ""
) : Serializable
