/*
 * Extends BaseJsonViewData with a document color and a date image URL.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

class CheckInDiaryViewData : BaseJsonViewData() {
    var docColor: String = ""
    var dateImgUrl: String = ""
}
