/*
 * Adds document, pause and star image URL fields to BaseJsonViewData.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

class ZhiZhiMusicViewData : BaseJsonViewData() {
    var docImgUrl: String = ""
    var pauseImgUrl: String = ""
    var starImgUrl: String = ""
}
