package com.page.travel.bean

/** One day of a travel project and the journeys planned on it. */
class ProjectDayItemBean {
    var day: Int? = null
    var travelProjectId: String? = null
    var journeyItemList: ArrayList<JourneyItemBean>? = null
}
