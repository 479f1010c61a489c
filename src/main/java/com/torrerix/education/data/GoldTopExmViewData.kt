/*
 * Extends BaseJsonViewData with a nullable isDetail and a classType that defaults to 0.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

class GoldTopExmViewData : BaseJsonViewData() {
    var isDetail: Int? = null
    var classType: Int = 0
}
