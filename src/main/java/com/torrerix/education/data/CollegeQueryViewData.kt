/*
 * Extends BaseJsonViewData with one dataCode string, empty by default.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

class CollegeQueryViewData : BaseJsonViewData() {
    var dataCode: String = ""

}
