/*
 * Extends BaseJsonViewData with item and picked-item image URLs, a title color and a container
 * image URL.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

class InkImgIdiomViewData : BaseJsonViewData() {
    var itemImgUrl: String = ""
    var itemPickedImgUrl: String = ""
    var titleColor: String = ""
    var containerImgUrl: String = ""
}
