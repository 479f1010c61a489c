/*
 * Extends BaseJsonViewData with a text string plus a nullable text color, button color and icon.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

class IdiomStudyData : BaseJsonViewData() {
    var textString: String = ""
    var textColor: String? = null
    var buttonColor: String? = null
    var imageIcon: String? = null
}
