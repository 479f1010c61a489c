/*
 * Extends BaseJsonViewData with learnTime, date and feel strings. It adds image URL strings for
 * the plan card, plan, honor and power, numbered continual and correct images, and Grey variants
 * of those numbered images. Every field defaults to an empty string.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

class LearnPlanViewData : BaseJsonViewData() {
    var learnTime: String = ""
    var date: String = ""
    var feel: String = ""
    var planCardUrl: String = ""
    var planUrl: String = ""
    var honorUrl: String = ""
    var powerUrl: String = ""
    var continualUrl1: String = ""
    var continualUrl2: String = ""
    var continualUrl3: String = ""
    var correctUrl1: String = ""
    var correctUrl2: String = ""
    var correctUrl3: String = ""
    var continualUrl1Grey: String = ""
    var continualUrl2Grey: String = ""
    var continualUrl3Grey: String = ""
    var correctUrl1Grey: String = ""
    var correctUrl2Grey: String = ""
}
