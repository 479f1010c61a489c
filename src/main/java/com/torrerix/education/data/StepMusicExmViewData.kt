/*
 * Extends BaseJsonViewData with three text fields, history, collect and mistakes, none holding
 * text until set.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

class StepMusicExmViewData : BaseJsonViewData() {
    var history: String = ""
    var collect: String = ""
    var mistakes: String = ""
}
