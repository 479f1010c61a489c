package com.torrerix.education.data

import java.io.Serializable

data class IdiomTrainsData(
    val idiom: String = ""
) : Serializable
