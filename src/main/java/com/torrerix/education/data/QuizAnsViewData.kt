/*
 * Extends BaseJsonViewData with a card title and a nullable title color.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

class QuizAnsViewData : BaseJsonViewData() {
    var cardTitle: String = ""
    var titleColor: String? = null
}
