/*
 * Extends BaseJsonViewData with feature switches that default to false; isDetail alone is a
 * nullable Int that defaults to null.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

class AnswerViewData : BaseJsonViewData() {
    var isDetail: Int? = null
    var canMemorize: Boolean = false
    var canStar: Boolean = false
    var canTip: Boolean = false
    var hasNote: Boolean = false
    var hasStar: Boolean = false
    var hasWrong: Boolean = false
    var canKill: Boolean = false
}
