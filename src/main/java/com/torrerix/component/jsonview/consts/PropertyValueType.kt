package com.torrerix.component.jsonview.consts

enum class PropertyValueType {
    REFERENCE;

    val value: String get() = name.lowercase()
}
