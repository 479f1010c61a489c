/*
 * View settings that add image URLs for the start, stop and fresh buttons.
 */
package com.torrerix.component.data

class WinScoreTimerViewData : BaseJsonViewData() {
    var startBtnImgUrl: String = ""
    var stopBtnImgUrl: String = ""
    var freshBtnImgUrl: String = ""
}
