package com.torrerix.component.data

class StepViewStyleData : BaseJsonViewData()
