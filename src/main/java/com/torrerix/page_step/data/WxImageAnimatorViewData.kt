package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

class WxImageAnimatorViewData : BaseJsonViewData() {
    var btUrl: String? = null
    var iconUrl: String? = null
    var corn1Url: String? = null
    var corn2Url: String? = null
    var redPackUrl: String? = null
}
