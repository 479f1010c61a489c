package com.torrerix.component.data

class GameTimeViewData : BaseJsonViewData()
