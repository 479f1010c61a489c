package com.torrerix.component.jsonview.bean

data class PropertyBean(
    val name: String = "",
    val value: String = "",
    val type: String = ""
)
