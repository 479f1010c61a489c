/*
 * Adds the image fields higImgUrl, midImgUrl and lowImgUrl to BaseJsonViewData.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

class TodayXiaoLvViewData : BaseJsonViewData() {
    var higImgUrl: String = ""
    var midImgUrl: String = ""
    var lowImgUrl: String = ""
}
