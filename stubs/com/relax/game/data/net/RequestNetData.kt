// Stand-in for the com.relax.game business SDK's RequestNetData, which no registry serves: posts the
// request's JSON through GameNetSdk (real HTTP to the setting's base URL) and hands the callback the
// answer as {code, data}.
package com.relax.game.data.net

import com.relax.game.utils.net.GameNetSdk
import org.json.JSONObject
import unnamed.JsonCallback2

class RequestNetData {
    companion object {
        @JvmStatic
        fun request(requestData: JSONObject, callback: JsonCallback2) {
            val params = requestData.keys().asSequence().associateWith { requestData.opt(it) }
            GameNetSdk.post("", params, object : GameNetSdk.Callback {
                override fun onFailure(response: GameNetSdk.Response) = answer(response)
                override fun onSuccess(response: GameNetSdk.Response) = answer(response)
                private fun answer(response: GameNetSdk.Response) {
                    callback.callback(JSONObject().put("code", response.code()).put("data", response.body()))
                }
            })
        }
    }
}
