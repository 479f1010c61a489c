/*
 * Serializable question pairing an image source with its answer string.
 */
package com.torrerix.education.data

import java.io.Serializable

data class InkImgIdiomQueData(
    val src: String = "",
    val answer: String = ""
) : Serializable
