/*
 * Extends BaseJsonViewData with a dataCode, a sign image URL and a pb background color string.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

class IdiomLearnViewData : BaseJsonViewData() {
    var dataCode: String = ""
    var signImgUrl: String = ""
    var pbBackgroundColor: String = ""
}
