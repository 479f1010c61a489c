package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

class GameTimeViewData : BaseJsonViewData() {
    var rewardUrl: String? = null
    var haveRewardUrl: String? = null
    var unRewardUrl: String? = null
    var titleUrl: String? = null
}
