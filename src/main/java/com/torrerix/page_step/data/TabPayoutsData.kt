package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

class TabPayoutsData : BaseJsonViewData() {
    var bgUrl: String? = null
    var consumerUrl: String? = null
    var redPackUrl: String? = null
}
