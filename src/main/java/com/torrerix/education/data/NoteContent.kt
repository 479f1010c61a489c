/*
 * Serializable note block of a given type with text, a table size and cells, and an image path.
 * Each new instance gets a random UUID id, but copy() keeps the old id unless a new one is passed.
 */
package com.torrerix.education.data

import java.io.Serializable
import java.util.UUID

data class NoteContent(
    var type: NoteContentType,
    var text: String = "",
    var tableRows: Int = 0,
    var tableCols: Int = 0,
    var tableCells: MutableList<MutableList<String>> = mutableListOf(),
    var imagePath: String = "",
    var id: String = UUID.randomUUID().toString(),
) : Serializable
