package unnamed

import com.google.gson.Gson
import com.relax.game.utils.net.GameNetSdk
import org.json.JSONObject

object JsonNetClient {
    fun <T> postJson(url: String, params: JSONObject, clazz: Class<T>, callback: (T?) -> Unit) {
        GameNetSdk.Companion.post(url, params, object : GameNetSdk.Callback {
            override fun onFailure(response: GameNetSdk.Response) {
                callback(null)
            }

            override fun onSuccess(response: GameNetSdk.Response) {
                if (response.code() in 200..299) {
                    val data = Gson().fromJson(response.body(), clazz)
                    callback(data)
                } else {
                    callback(null)
                }
            }
        })
    }

    fun <T> getJson(url: String, params: JSONObject, clazz: Class<T>, callback: (T?) -> Unit) {
        GameNetSdk.Companion.get(url, params, object : GameNetSdk.Callback {
            override fun onFailure(response: GameNetSdk.Response) {
                callback(null)
            }

            override fun onSuccess(response: GameNetSdk.Response) {
                if (response.code() in 200..299) {
                    val data = Gson().fromJson(response.body(), clazz)
                    callback(data)
                } else {
                    callback(null)
                }
            }
        })
    }
}
