package com.torrerix.education.data

import com.torrerix.component.data.BaseMultiItemData
import java.io.Serializable

/** A photo row of a note (item type 1). */
data class ErrorNoteBooksAddContent(
    val content: ErrorNoteBooksData.NotesUrls,
    override val layoutId: Int
) : BaseMultiItemData, Serializable {
    override val itemType: Int
        get() = 1
}
