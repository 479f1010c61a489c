package com.torrerix.component.data

class TabPayoutsData : BaseJsonViewData()
