/*
 * Adds a nullable isShowTitle number and four tab image URLs, for the computer, teacher, english
 * and driver tabs, to BaseJsonViewData.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

class XianFengLianXiExamViewData : BaseJsonViewData() {
    var isShowTitle: Int? = null
    var computerTabUrl: String = ""
    var teacherTabUrl: String = ""
    var englishTabUrl: String = ""
    var driverTabUrl: String = ""
}
