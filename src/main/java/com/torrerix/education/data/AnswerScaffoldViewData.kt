/*
 * Extends BaseJsonViewData with two flags, a top padding, a key and a title, defaulting to false,
 * 0 or empty.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

class AnswerScaffoldViewData : BaseJsonViewData() {
    var hasBack: Boolean = false
    var canTip: Boolean = false
    var paddingTop: Int = 0
    var answersKey: String = ""
    var title: String = ""
}
