/*
 * Agreement answers mapped to Int values: 1 for agree, 2 for disagree.
 */
package com.ju.lang.ad.constants

enum class TorreRixAgreementState(val value: Int) {
    USER_AGREE(1),
    USER_DISAGREE(2)
}
