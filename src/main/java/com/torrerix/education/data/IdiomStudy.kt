/*
 * Serializable idiom study entry that turns itself into JSON and back, creating a new Gson for
 * each call.
 */
package com.torrerix.education.data

import com.google.gson.Gson
import java.io.Serializable

data class IdiomStudy(
    val id: Int = 0,
    val phrase: String = "",
    val pinyin: String = "",
    val definition: String = "",
    val example: String = "",
    val origin: String = "",
    val syntax: String = "",
    var gonggu: Boolean = false
) : Serializable {
    fun toJson(): String = Gson().toJson(this)

    companion object {
        // Gson throws on malformed text, and the output of toJson reads back as an equal object.
        fun fromJson(json: String): IdiomStudy = Gson().fromJson(json, IdiomStudy::class.java)
    }
}
