package com.torrerix.component.data

/** A server record whose dataItem holds the item as JSON. */
class ItemData {
    var dataItem: String = ""
}
