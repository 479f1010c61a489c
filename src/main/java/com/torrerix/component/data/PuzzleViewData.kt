package com.torrerix.component.data

class PuzzleViewData : BaseJsonViewData()
