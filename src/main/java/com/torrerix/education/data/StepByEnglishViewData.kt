/*
 * Extends BaseJsonViewData with three read-only image URL strings that this class keeps empty.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

class StepByEnglishViewData : BaseJsonViewData() {
    val stepByImgUrl: String = ""
    val clozeImgUrl: String = ""
    val translateImgUrl: String = ""
}
