/*
 * Extends BaseJsonViewData with low, mid, high and empty image URL strings.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

class LeaningBottleViewData : BaseJsonViewData() {
    var lowImgUrl: String = ""
    var midImgUrl: String = ""
    var higImgUrl: String = ""
    var empImgUrl: String = ""
}
