/*
 * Extends BaseJsonViewData with two image URLs, both empty by default.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

class AIIdiomViewData : BaseJsonViewData() {
    var frontImgUrl: String = ""
    var frontBtnIMGUrl: String = ""
}
