/*
 * Extends BaseJsonViewData with eight image URL strings for background, line, achievement, time,
 * idiom, poem and trophy images, including a separate gray trophy image; each starts empty.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

class IdiomDataStatisticsViewData : BaseJsonViewData() {
    var statisticsBgImg: String = ""
    var lineBgImg: String = ""
    var achieveImg: String = ""
    var timeIcon: String = ""
    var idiomIcon: String = ""
    var poemIcon: String = ""
    var trophyImg: String = ""
    var trophyGrayImg: String = ""
}
