package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

class MineData : BaseJsonViewData() {
    var icon: String? = null
    var recordNumber: String? = null
    var startColour: String? = null
    var endColour: String? = null
    var showSetting: Int = 0
    var redPackUrl: String? = null
}
