package unnamed

import com.google.gson.Gson
import com.relax.game.utils.net.GameNetSdk
import org.json.JSONObject

object JsonRequestSender {

    /** Posts the JSON to the url and hands the parsed reply (null on failure) to the callback on the main thread. */
    fun <T> sendPostJsonToServer(url: String, json: JSONObject, clazz: Class<T>, callback: (T?) -> Unit) {
        GameNetSdk.post(url, json, object : GameNetSdk.Callback {
            override fun onFailure(response: GameNetSdk.Response) {
                callback(null)
            }

            override fun onSuccess(response: GameNetSdk.Response) {
                callback(if (response.code() in 200..299) Gson().fromJson(response.body(), clazz) else null)
            }
        })
    }
}
