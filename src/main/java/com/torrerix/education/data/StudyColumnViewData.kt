/*
 * Extends BaseJsonViewData with six image fields: a poem image and an idiom image for each of
 * three levels, named primary, junior and high.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

class StudyColumnViewData : BaseJsonViewData() {
    var primaryPoemImg: String = ""
    var primaryIdiomImg: String = ""
    var juniorPoemImg: String = ""
    var juniorIdiomImg: String = ""
    var highPoemImg: String = ""
    var highIdiomImg: String = ""
}
