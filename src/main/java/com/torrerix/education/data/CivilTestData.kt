/*
 * Extends BaseJsonViewData with a second background URL and three card image URLs.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

class CivilTestData : BaseJsonViewData() {
    var secondBgUrl: String = ""
    var card1Url: String = ""
    var card2Url: String = ""
    var card3Url: String = ""
}
