package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

class CrashRedPacketData : BaseJsonViewData() {
    var bgUrl: String? = null
    var conUrl: String? = null
    var chestUrl: String? = null
}
