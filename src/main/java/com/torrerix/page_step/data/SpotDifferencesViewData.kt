package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

class SpotDifferencesViewData : BaseJsonViewData() {
    var tipImgUrl: String? = null
}
