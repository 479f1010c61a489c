package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

class TopGeniusTwoGameViewData : BaseJsonViewData() {
    var tips: String = ""
    var docImgUrl: String = ""
    var twoGamesContainerImgUrl: String = ""
}
