package com.torrerix.component.data

class StepViewData : BaseJsonViewData()
