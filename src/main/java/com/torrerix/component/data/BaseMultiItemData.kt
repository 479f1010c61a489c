package com.torrerix.component.data

/** One item of a list that mixes kinds of rows: [itemType] tells the adapter which kind it is, [layoutId] is its row layout. */
interface BaseMultiItemData {
    val itemType: Int
    val layoutId: Int
}
