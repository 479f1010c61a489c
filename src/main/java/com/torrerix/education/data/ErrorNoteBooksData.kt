/*
 * Serializable note record with a date, a recording way, an editable remark, a level, image
 * entries and an answer position.
 */
package com.torrerix.education.data

import java.io.Serializable

data class ErrorNoteBooksData(
    val recordDate: Long = 0L,
    val recordWay: ErrorNoteBooksEnum = ErrorNoteBooksEnum.NATIVE_LOAD,
    var recordRemark: String = "",
    val level: Int = 0,
    val notesUrls: MutableList<NotesUrls> = mutableListOf(),
    val answerPosition: Int = 0
) : Serializable {
    /**
     * Returns the notesUrls list itself rather than a copy, so anything added through notesUrls
     * shows up here.
     */
    val imgUrls: List<NotesUrls>
        get() = notesUrls

    /**
     * One image URL per entry, empty by default.
     */
    data class NotesUrls(val imgUrl: String = "") : Serializable
}
