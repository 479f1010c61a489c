package com.torrerix.component.data

/** The reading widget's look: header and sign pictures, the second screens' background picture or gradient. */
class BoCaiData : BaseJsonViewData() {
    var doubleImg: String = ""
    var secondUrl: String = ""
}
