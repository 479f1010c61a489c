package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

class IdiomGuessViewData : BaseJsonViewData() {
    var tipsUrl: String? = null
}
