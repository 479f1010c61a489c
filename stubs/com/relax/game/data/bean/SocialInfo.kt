// Stand-in for the com.relax.game SDK's social login result bean.
package com.relax.game.data.bean

data class SocialInfo(
    val unionid: String,
    val name: String,
    val openid: String,
    val gender: String,
    val iconurl: String
)
