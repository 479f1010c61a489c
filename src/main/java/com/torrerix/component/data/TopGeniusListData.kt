package com.torrerix.component.data

class TopGeniusListData : BaseJsonViewData()
