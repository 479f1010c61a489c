package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

class IdiomStudyData : BaseJsonViewData() {
    var textString: String = ""
}
