package com.torrerix.component.data

/** One page of server records. */
class SplitResponseData {
    var data: Page? = null

    class Page {
        var records: List<ItemData>? = null
    }
}
