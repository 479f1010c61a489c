// Stand-in for the com.relax.game SDK's business request client (not served by any registry). Each request
// is posted as JSON through GameNetSdk to the server that GameNetSdk.baseUrl names (the stand-in server,
// GameNetServer, on this machine); the callback gets the HTTP status under "code" and the body under "data".
package com.relax.game.data.net

import com.google.gson.Gson
import com.relax.game.utils.net.GameNetSdk
import org.json.JSONObject
import com.relax.game.data.bean.AlipayStateResponse
import unnamed.DataCallback2
import unnamed.JsonCallback2

class RequestNetData {

    companion object {
        const val PATH = "api/request"
        const val BIND_WECHAT_PATH = "api/bind/wechat"
        const val ALIPAY_BIND_STATE_PATH = "api/bind/alipay/state"

        @JvmStatic
        fun postRequest(requestData: JSONObject, callback: JsonCallback2) = send(PATH, requestData, callback)

        @JvmStatic
        fun bindWeChat(unionid: String, name: String, openid: String, gender: String, iconurl: String, callback: JsonCallback2) {
            val body = JSONObject().put("unionid", unionid).put("name", name).put("openid", openid)
                .put("gender", gender).put("iconurl", iconurl)
            send(BIND_WECHAT_PATH, body, callback)
        }

        /** Asks the server whether an Alipay account is bound; the answer's data carries `bind`. */
        @JvmStatic
        fun queryAlipayBindState(callback: DataCallback2) {
            GameNetSdk.post(ALIPAY_BIND_STATE_PATH, emptyMap(), object : GameNetSdk.Callback {
                override fun onFailure(response: GameNetSdk.Response) = callback.callback(null)
                override fun onSuccess(response: GameNetSdk.Response) =
                    callback.callback(Gson().fromJson(response.body(), AlipayStateResponse::class.java))
            })
        }

        private fun send(path: String, body: JSONObject, callback: JsonCallback2) {
            @Suppress("UNCHECKED_CAST")
            val params = Gson().fromJson(body.toString(), Map::class.java) as Map<String, Any?>
            GameNetSdk.post(path, params, object : GameNetSdk.Callback {
                override fun onFailure(response: GameNetSdk.Response) = callback.callback(wrap(response))
                override fun onSuccess(response: GameNetSdk.Response) = callback.callback(wrap(response))
            })
        }

        private fun wrap(response: GameNetSdk.Response) = JSONObject().put("code", response.code()).put("data", response.body())
    }
}
