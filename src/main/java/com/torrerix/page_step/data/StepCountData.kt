package com.torrerix.page_step.data

class StepCountData(var currentData: Long, var lastStepCount: Int, var currentStepCount: Int)
