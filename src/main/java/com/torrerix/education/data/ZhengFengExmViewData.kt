/*
 * Extends BaseJsonViewData with two Boolean switches, canKill and canMemorize, both false by
 * default. It also adds three tiku text fields, six image URLs, a document colour and a nullable
 * detail number.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

class ZhengFengExmViewData : BaseJsonViewData() {
    var canKill: Boolean = false
    var canMemorize: Boolean = false
    var tiku1: String = ""
    var tiku2: String = ""
    var tiku3: String = ""
    var starImgUrl: String = ""
    var wrongImgUrl: String = ""
    var killImgUrl: String = ""
    var progressImgUrl: String = ""
    var goImgUrl1: String = ""
    var goImgUrl2: String = ""
    var docColor: String = ""
    var detail: Int? = null
}
