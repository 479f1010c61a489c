// Stand-in for the com.relax.game business SDK's entry (the SDK is not served by any registry): it answers
// from the application it runs in.
package com.relax.game.business.api

import com.obraren.game.commongamenew.GameApplication

class GameBusinessSdk {

    fun getAppName(): String {
        val context = GameApplication.context
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    companion object {
        @JvmStatic
        val instance: GameBusinessSdk by lazy { GameBusinessSdk() }
    }
}
