package com.torrerix.component.data

class SpotDifferencesViewData : BaseJsonViewData()
