/*
 * View settings that add a history background image URL to the shared fields.
 */
package com.torrerix.component.data

class WalkEasilyDrinkViewData : BaseJsonViewData() {
    var historyBgUrl: String = ""
}
