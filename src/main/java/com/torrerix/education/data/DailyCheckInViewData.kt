/*
 * Extends BaseJsonViewData with icon, check and container image URLs.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

class DailyCheckInViewData : BaseJsonViewData() {
    var iconImgUrl: String = ""
    var checkImgUrl: String = ""
    var containerImgUrl: String = ""
}
