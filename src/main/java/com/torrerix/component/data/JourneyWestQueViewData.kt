/*
 * View settings that add title, document and dialog image URLs and a document colour.
 */
package com.torrerix.component.data

class JourneyWestQueViewData : BaseJsonViewData() {
    var titleImgUrl: String = ""
    var docImgUrl: String = ""
    var docColor: String = ""
    var dialogImgUrl: String = ""
}
