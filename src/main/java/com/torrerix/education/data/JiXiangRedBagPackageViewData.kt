/*
 * Extends BaseJsonViewData with last and next image URLs and a download string.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

class JiXiangRedBagPackageViewData : BaseJsonViewData() {
    var lastImgUrl: String = ""
    var nextImgUrl: String = ""
    var download: String = ""
}
