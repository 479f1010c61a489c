/*
 * Serializable wrapper around one idiom string, empty by default.
 */
package com.torrerix.education.data

import java.io.Serializable

data class IdiomLineHttpData(
    val idiom: String = ""
) : Serializable
