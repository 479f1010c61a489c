// Stand-in for the com.relax.game business SDK's bound-account event bean.
package com.relax.game.business.data

data class BindAccountData(val name: String, val iconurl: String, val gender: String)
