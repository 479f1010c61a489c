package com.torrerix.page_step.data

class IntegralOptionDTO {
    var point: Float = 0f
    var optionPoint: Float = 0f
}
