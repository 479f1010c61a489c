/*
 * Extends BaseJsonViewData with book, grid, grid button, image button and line image URL strings.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

class PlanningNoteViewData : BaseJsonViewData() {
    var bookImgUrl: String = ""
    var gridImgUrl: String = ""
    var gridBtnImgUrl: String = ""
    var imgBtnImgUrl: String = ""
    var lineImgUrl: String = ""
}
