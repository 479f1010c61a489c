package com.torrerix.component.data

/** The server's answer to a searched question. */
class SearchResultData {
    var data: Result? = null

    class Result {
        var answer: String? = null
    }
}
