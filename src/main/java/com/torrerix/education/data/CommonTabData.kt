/*
 * Tab text style for the selected and unselected states: colors, text sizes and a bold flag.
 */
package com.torrerix.education.data

import java.io.Serializable

data class CommonTabData(
    val selectColor: String = "",
    val unSelectColor: String = "",
    val selectTextSize: Float = 0f,
    val unSelectTextSize: Float = 0f,
    val isBold: Boolean = false
) : Serializable
