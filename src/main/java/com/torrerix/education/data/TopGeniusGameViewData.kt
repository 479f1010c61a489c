/*
 * Adds eight text fields to BaseJsonViewData: the same three that TopGeniusCountViewData has, plus
 * further image URLs and a container value.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

class TopGeniusGameViewData : BaseJsonViewData() {
    var docImgUrl: String = ""
    var countContainerImgUrl: String = ""
    var countItemColor: String = ""
    var twoGamesContainerImgUrl: String = ""
    var rememberImgUrl: String = ""
    var countImgUrl: String = ""
    var in10ImgUrl: String = ""
    var container: String = ""
}
