/*
 * Extends BaseJsonViewData with three image URL strings, each empty until set.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

class EverydayIdiomPoemViewData : BaseJsonViewData() {
    var everydayIdiomImg: String = ""
    var everydayPoemImg: String = ""
    var analysisBgImgUrl: String = ""
}
