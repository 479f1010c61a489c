package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

class EveryWorkViewData : BaseJsonViewData() {
    var type: Int = 0
    var signInUrl: String? = null
    var videoUrl: String? = null
    var titleUrl: String? = null
    var tabUrl: String? = null
    var tab2Url: String? = null
}
