package com.torrerix.page_step.data

class TopGeniusListData {
    var iv: String? = null
    var title: String? = null
    var content: String? = null
    var jumpUrl: String = ""
}
