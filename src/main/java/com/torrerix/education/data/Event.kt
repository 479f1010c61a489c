/*
 * Serializable event with descriptive strings, an invited count, seating tables and quick-reply
 * strings.
 */
package com.torrerix.education.data

import java.io.Serializable

data class Event(
    var name: String,
    var theme: String,
    var date: String,
    var location: String,
    var invited: Int,
    var extra: String,
    var seatingArrangement: MutableList<TableInfo>,
    var quickReplies: MutableList<String>,
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and a copy starts
     * with an empty list.
     */
    var peopleList: MutableList<People> = mutableListOf()
    /**
     * Returns seatingArrangement itself, so a change made through either name affects the same
     * list.
     */
    val tableList: MutableList<TableInfo> get() = seatingArrangement
}
