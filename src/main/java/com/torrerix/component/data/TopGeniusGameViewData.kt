package com.torrerix.component.data

class TopGeniusGameViewData : BaseJsonViewData()
