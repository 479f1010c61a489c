package com.torrerix.education.data

import java.io.Serializable

data class ColumnIdiomItem(
    val name: String = "",
    val explanation: String = "",
    val from: String = ""
) : Serializable
