/*
 * Extends BaseJsonViewData with main title, icon and URL strings plus a background color string.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

class GeometricToolkitViewData : BaseJsonViewData() {
    var mainTitleUrl: String = ""
    var mainIconUrl: String = ""
    var mainUrl: String = ""
    var mainBgColor: String = ""
}
