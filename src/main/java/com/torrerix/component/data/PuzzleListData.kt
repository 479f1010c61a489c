package com.torrerix.component.data

class PuzzleListData : BaseJsonViewData()
