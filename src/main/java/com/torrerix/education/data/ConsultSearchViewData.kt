/*
 * Extends BaseJsonViewData with an integer isCollect value, 0 by default.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

class ConsultSearchViewData : BaseJsonViewData() {
    var isCollect: Int = 0
}
