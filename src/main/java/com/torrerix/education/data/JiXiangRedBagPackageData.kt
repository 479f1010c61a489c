/*
 * Serializable entry with a title, an icon image and a list of image strings.
 */
package com.torrerix.education.data

import java.io.Serializable

data class JiXiangRedBagPackageData(
    val title: String = "",
    val iconImg: String = "",
    val imgList: List<String> = emptyList()
) : Serializable
