package com.torrerix.component.data

class EveryWorkViewData : BaseJsonViewData()
