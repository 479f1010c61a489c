/*
 * Adds a nullable tips number and two image URL fields to BaseJsonViewData.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

class TopGeniusTwoGameViewData : BaseJsonViewData() {
    var tips: Int? = null
    var docImgUrl: String = ""
    var twoGamesContainerImgUrl: String = ""
}
