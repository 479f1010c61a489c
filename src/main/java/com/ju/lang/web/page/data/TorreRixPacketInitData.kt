/*
 * Init response: WeChat data, the user's draw record and two ad config lists, all of them
 * nullable.
 */
package com.ju.lang.web.page.data

import com.relax.game.business.data.BusinessAdData

data class TorreRixPacketInitData(
    val weChat: TorreRixPacketWeChatData?,
    val userLeLuckDrawRecord: TorreRixPacketLuckData?,
    val fastEarnMoneyCompAdConfigList: List<BusinessAdData>?,
    val turntableCompAdConfigList: List<BusinessAdData>?
)
