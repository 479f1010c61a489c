/*
 * Serializable holder of three text values, of which only randomNum may be null.
 */
package com.torrerix.education.data

import java.io.Serializable

data class TiKuHttpData(
    val randomDrawing: String = "",
    val randomNum: String? = null,
    val tikuId: String = ""
) : Serializable
