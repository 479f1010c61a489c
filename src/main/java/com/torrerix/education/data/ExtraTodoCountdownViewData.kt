/*
 * Extends BaseJsonViewData with button, surface and border color strings, each empty by default.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

class ExtraTodoCountdownViewData : BaseJsonViewData() {
    var buttonColor: String = ""
    var surfaceColor: String = ""
    var borderColor: String = ""
}
