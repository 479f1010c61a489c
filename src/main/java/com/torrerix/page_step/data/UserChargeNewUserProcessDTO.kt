package com.torrerix.page_step.data

class UserChargeNewUserProcessDTO {
    var newUserProcess: Boolean = false
}
