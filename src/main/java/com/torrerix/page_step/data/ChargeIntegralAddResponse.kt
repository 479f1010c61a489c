/*
 * Wraps one required integral option; toString prints it between two decoded fragments.
 */
package com.torrerix.page_step.data

import unnamed.StringDecoder

data class ChargeIntegralAddResponse(
  val integral: IntegralOptionDTO
) {

  override fun toString(): String {
    return StringDecoder.decode("") + integral + StringDecoder.decode("")
  }
}
