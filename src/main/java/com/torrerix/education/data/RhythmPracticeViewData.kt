/*
 * Extends BaseJsonViewData with low, middle and high image URL strings.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

class RhythmPracticeViewData : BaseJsonViewData() {
    var lowImgUrl: String = ""
    var middleImgUrl: String = ""
    var highImgUrl: String = ""
}
