package com.torrerix.page_step.data

class PuzzleListData {
    var puzzleUrl: String? = null
}
