package com.torrerix.component.data

class MineViewData : BaseJsonViewData()
