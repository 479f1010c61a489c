package com.torrerix.component.data

import com.torrerix.component.R

/** A label chip of the idiom notebook (item type 0): its title, whether it is the shown label, and whether it is marked for deletion. */
class IdiomNoteTypeTitle(val title: String, var isSelect: Boolean = false) : BaseMultiItemData {
    var isSelectDelete: Boolean = false

    override val itemType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.component_item_idiom_note_type_title
}
