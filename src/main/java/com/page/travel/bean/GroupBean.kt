package com.page.travel.bean

/** The spending records of one day and their sum. */
class GroupBean {
    var time: String? = null
    var money: String? = null
    var childList: List<ChildBean>? = null
}
