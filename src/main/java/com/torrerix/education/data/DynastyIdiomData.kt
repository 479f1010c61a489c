package com.torrerix.education.data

import java.io.Serializable

data class DynastyIdiomData(
    val dynasty: String = "",
    val idioms: List<String> = emptyList()
) : Serializable
