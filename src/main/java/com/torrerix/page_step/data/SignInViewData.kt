package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

class SignInViewData : BaseJsonViewData() {
    var redPackUrl: String? = null
    var unSignRedPackUrl: String? = null
}
