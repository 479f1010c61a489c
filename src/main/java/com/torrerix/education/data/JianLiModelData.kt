/*
 * Serializable, mutable template with a URL, head and body images, two colors and an isBlack flag.
 */
package com.torrerix.education.data

import java.io.Serializable

data class JianLiModelData(
    var url: String = "",
    var headImgUrl: String = "",
    var bodyImgUrl: String = "",
    var color1: String = "",
    var color2: String = "",
    var isBlack: Boolean = false,
) : Serializable
