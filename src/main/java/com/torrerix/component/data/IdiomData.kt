package com.torrerix.component.data

/** Settings of the idiom test widget: [type] picks the fill-in-the-blanks test or the true/false test of meanings. */
class IdiomData : BaseJsonViewData() {
    var type: String = ""
}
