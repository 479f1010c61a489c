/*
 * Extends BaseJsonViewData with four nullable strings that stay null until set, so an absent value
 * differs from an empty one.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

class ExcellencePlanViewData : BaseJsonViewData() {
    var type1: String? = null
    var type2: String? = null
    var type3: String? = null
    var type4: String? = null
}
