/*
 * View settings for three entries; each image URL is paired by its number with a jump link.
 */
package com.torrerix.component.data

class ThreeImgEntryViewData : BaseJsonViewData() {
    var img1Url: String = ""
    var img2Url: String = ""
    var img3Url: String = ""
    var jumpLink1: String = ""
    var jumpLink2: String = ""
    var jumpLink3: String = ""
}
