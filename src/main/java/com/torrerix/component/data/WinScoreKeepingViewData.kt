/*
 * View settings that add an integer keepingType, zero by default.
 */
package com.torrerix.component.data

class WinScoreKeepingViewData : BaseJsonViewData() {
    var keepingType: Int = 0
}
