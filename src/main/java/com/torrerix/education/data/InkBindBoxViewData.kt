/*
 * Extends BaseJsonViewData with two button image URLs, a title color and a container color, each
 * empty by default.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

class InkBindBoxViewData : BaseJsonViewData() {
    var buttonImgUrl1: String = ""
    var buttonImgUrl2: String = ""
    var titleColor: String = ""
    var container1Color: String = ""
}
