/*
 * Wraps optional new-user process info; toString prints it between decoded fragments and shows
 * "null" when it is absent.
 */
package com.torrerix.page_step.data

import unnamed.StringDecoder

data class ChargeIndexResponse(
  /**
   * 新人活动信息
   */
  val newUserProcess: UserChargeNewUserProcessDTO? = null
) {
  override fun toString(): String {
    return StringDecoder.decode("") +
        newUserProcess + StringDecoder.decode("")
  }
}
