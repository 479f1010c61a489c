// Stand-in for the com.relax.game network SDK (GameNetSdk), which no registry serves. It makes real HTTP
// calls: a url without a scheme is taken relative to GameNetSdk.baseUrl, a setting (system property
// game.net.baseUrl) that points at this machine, where the stand-in server answers.
package com.relax.game.utils.net

import org.json.JSONObject
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

class GameNetSdk {

    class Builder {
        var sandboxEnabled = false
        var optionEnabled = false
        var logEnabled = false
        var retry = false

        fun setSandboxEnabled(enabled: Boolean) = apply { sandboxEnabled = enabled }
        fun setOptionEnabled(enabled: Boolean) = apply { optionEnabled = enabled }
        fun enableLog(enabled: Boolean) = apply { logEnabled = enabled }
        fun needRetry(retry: Boolean) = apply { this.retry = retry }
    }

    class Response(private val code: Int, private val body: String) {
        fun code() = code
        fun body() = body
    }

    interface Callback {
        fun onFailure(response: Response)
        fun onSuccess(response: Response)
    }

    companion object {
        @JvmStatic
        var baseUrl: String = System.getProperty("game.net.baseUrl", "http://127.0.0.1:8787/")

        private var builder = Builder()
        private val executor = Executors.newCachedThreadPool()
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        fun initialize(builder: Builder) {
            this.builder = builder
        }

        @JvmStatic
        fun isDebug() = builder.logEnabled

        @JvmStatic
        fun post(url: String, params: Map<String, Any?>, callback: Callback) = call(url, params, true, callback)

        @JvmStatic
        fun post(url: String, params: JSONObject, callback: Callback) =
            post(url, params.keys().asSequence().associateWith { params.opt(it) }, callback)

        @JvmStatic
        fun get(url: String, params: Map<String, Any?>, callback: Callback) = call(url, params, false, callback)

        @JvmStatic
        fun get(url: String, params: JSONObject, callback: Callback) =
            get(url, params.keys().asSequence().associateWith { params.opt(it) }, callback)

        private fun resolve(url: String) = if (url.contains("://")) url else baseUrl.trimEnd('/') + "/" + url.trimStart('/')

        private fun call(url: String, params: Map<String, Any?>, post: Boolean, callback: Callback) {
            executor.execute {
                val response = try {
                    val query = params.entries.joinToString("&") {
                        URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value?.toString().orEmpty(), "UTF-8")
                    }
                    val target = resolve(url)
                    val connection = URL(if (post || query.isEmpty()) target else "$target?$query").openConnection() as HttpURLConnection
                    connection.connectTimeout = 5000
                    connection.readTimeout = 5000
                    if (post) {
                        connection.requestMethod = "POST"
                        connection.doOutput = true
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                        connection.outputStream.use { it.write(Gson().toJson(params).toByteArray()) }
                    }
                    val code = connection.responseCode
                    val stream = if (code < 400) connection.inputStream else connection.errorStream
                    Response(code, stream?.bufferedReader()?.use { it.readText() }.orEmpty())
                } catch (e: Exception) {
                    null
                }
                mainHandler.post {
                    if (response != null) callback.onSuccess(response) else callback.onFailure(Response(-1, ""))
                }
            }
        }
    }
}
