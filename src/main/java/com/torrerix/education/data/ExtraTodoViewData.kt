/*
 * Extends BaseJsonViewData with surface, container and tip text color strings, empty by default.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

class ExtraTodoViewData : BaseJsonViewData() {
    var surfaceColor: String = ""
    var containerColor: String = ""
    var tipTextColor: String = ""
}
