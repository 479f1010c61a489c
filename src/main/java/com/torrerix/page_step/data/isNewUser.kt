package com.torrerix.page_step.data

class isNewUser {
    var data: ChargeIndexResponse = ChargeIndexResponse()
}
