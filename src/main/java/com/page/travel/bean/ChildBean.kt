package com.page.travel.bean

/** One spending record of a travel project. */
class ChildBean {
    var name: String? = null
    var money: String? = null
    var iconId: Int = 0
    var recordRemark: String? = null
    var recordId: String? = null
    var travelProjectId: String? = null
}
