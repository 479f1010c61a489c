package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

class StepViewData : BaseJsonViewData() {
    var redPacketUrl: String? = null
    var chargeUrl: String? = null
    var unChargeUrl: String? = null
    var crashUrl: String? = null
    var floatingGoldUrl: String? = null
    var middleManUrl: String? = null
    var crashStartColor: String? = null
    var crashEndColor: String? = null
    var isMan: Int = 1
    var isNewUser: Int = 0
}
