/*
 * The shared theme colour, background image and gradient colours; Serializable, so its subclasses
 * are too.
 */
package com.torrerix.component.data

import java.io.Serializable

open class BaseJsonViewData : Serializable {
    var themeColor: String = ""
    var bgImgUrl: String = ""
    var bgColorStart: String = ""
    var bgColorEnd: String = ""
}
