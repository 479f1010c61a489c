/*
 * Extends BaseJsonViewData with three image URL strings, each an empty string until set.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

class DailyNewIdiomViewData : BaseJsonViewData() {
    var frontImgUrl: String = ""
    var endImgUrl1: String = ""
    var endImgUrl2: String = ""
}
