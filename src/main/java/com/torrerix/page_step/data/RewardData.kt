package com.torrerix.page_step.data

class RewardData {
    var data: Data? = null
    var isDoubling: Boolean = false
    var isShowPayoutsDialog: Boolean = false
    var actionTypeData: ActionTypeData? = ActionTypeData.NULL

    class Data {
        var integral: IntegralOptionDTO? = null
    }
}
