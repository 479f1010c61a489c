package com.torrerix.education.data

import java.io.Serializable

data class IdiomListData(
    val idiom: String = ""
) : Serializable
