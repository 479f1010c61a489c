/*
 * Extends BaseJsonViewData with player, background, obstacle and empty-state image strings, each
 * empty by default.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData
import java.io.Serializable

class KnowledgeParkourViewData : BaseJsonViewData() {
    var playerMove: String = ""
    var gameBg: String = ""
    var obstacle: String = ""
    var emptyImgUrl: String = ""
}
