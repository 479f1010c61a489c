/*
 * Adds seven styling fields to BaseJsonViewData: colours for items and for a progress bar, and
 * image URLs for a document, a container and two buttons.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

class TopGeniusIQViewData : BaseJsonViewData() {
    var itemColor: String = ""
    var docImgUrl: String = ""
    var containerImgUrl: String = ""
    var progressBackColor: String = ""
    var progressColor: String = ""
    var button1ImgUrl: String = ""
    var button2ImgUrl: String = ""
}
