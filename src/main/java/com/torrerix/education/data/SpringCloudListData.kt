/*
 * Serializable entry with title, image and size strings.
 */
package com.torrerix.education.data

import java.io.Serializable

data class SpringCloudListData(
    val title: String = "",
    val img: String = "",
    val size: String = ""
) : Serializable
