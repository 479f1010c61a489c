package com.torrerix.component.data

class IdiomGuessViewData : BaseJsonViewData()
