package com.torrerix.page_step.data

class isNewUser {
    val data: ChargeIndexResponse = ChargeIndexResponse()
}
