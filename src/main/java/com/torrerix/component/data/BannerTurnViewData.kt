/*
 * View settings that add a top image URL, a middle URL and a jump URL.
 */
package com.torrerix.component.data

class BannerTurnViewData : BaseJsonViewData() {
    var topImgUrl: String = ""
    var middleUrl: String = ""
    var jumpUrl: String = ""
}
