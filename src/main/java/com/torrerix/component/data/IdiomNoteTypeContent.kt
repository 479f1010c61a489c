package com.torrerix.component.data

import com.torrerix.component.R

/** The chip after the labels that adds a label (item type 1). */
class IdiomNoteTypeContent : BaseMultiItemData {
    override val itemType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.component_item_idiom_note_type_add
}
