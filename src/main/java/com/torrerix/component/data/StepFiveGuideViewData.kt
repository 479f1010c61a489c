/*
 * View settings that add an integer chessType, zero by default.
 */
package com.torrerix.component.data

class StepFiveGuideViewData : BaseJsonViewData() {
    var chessType: Int = 0
}
