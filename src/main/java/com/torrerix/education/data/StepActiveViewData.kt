/*
 * Extends BaseJsonViewData with an unImgUrl and an imgUrl for each of 1 to 4, plus a clock image
 * URL, all empty by default.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

class StepActiveViewData : BaseJsonViewData() {
    var unImgUrl1: String = ""
    var imgUrl1: String = ""
    var unImgUrl2: String = ""
    var imgUrl2: String = ""
    var unImgUrl3: String = ""
    var imgUrl3: String = ""
    var unImgUrl4: String = ""
    var imgUrl4: String = ""
    var clockImgUrl: String = ""
}
