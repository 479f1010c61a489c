/*
 * Serializable entry with name, image, explanation and allusion strings, all empty by default.
 */
package com.torrerix.education.data

import java.io.Serializable

data class InkBindBoxBindQueData(
    val name: String = "",
    val img: String = "",
    val explain: String = "",
    val allusion: String = ""
) : Serializable
