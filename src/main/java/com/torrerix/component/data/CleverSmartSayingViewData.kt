/*
 * View settings that add title and document image URLs and a document colour string.
 */
package com.torrerix.component.data

class CleverSmartSayingViewData : BaseJsonViewData() {
    var titleImgUrl: String = ""
    var docImgUrl: String = ""
    var docColor: String = ""
}
