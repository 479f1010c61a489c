/*
 * Extends BaseJsonViewData with add and edit image URL strings.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

class GoldTopTimerViewData : BaseJsonViewData() {
    var addImgUrl: String = ""
    var editImgUrl: String = ""
}
