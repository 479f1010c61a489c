/*
 * Adds two image URL fields and one item colour string to BaseJsonViewData.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

class TopGeniusCountViewData : BaseJsonViewData() {
    var docImgUrl: String = ""
    var countContainerImgUrl: String = ""
    var countItemColor: String = ""
}
