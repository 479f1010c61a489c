package com.torrerix.education.data

import java.io.Serializable

data class NoteContent(
    var type: NoteContentType,
    var text: String = "",
    var tableRows: Int = 0,
    var tableCols: Int = 0,
    var tableCells: MutableList<String> = mutableListOf(),
    var imagePath: String = "",
) : Serializable
