// Stand-in for the business server that GameNetSdk talks to (no such server can be had here): a small HTTP
// server on a loopback port, the port of GameNetSdk.baseUrl (setting game.net.baseUrl, default 8787). It
// answers every call with what it works out from the request: the parameters it received, its path and
// the server time, as {"code": 0, "message": "", "data": {...}}.
package com.relax.game.utils.net

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder

object GameNetServer {

    private var server: HttpServer? = null

    @JvmStatic
    @Synchronized
    fun start(): Int {
        server?.let { return it.address.port }
        val port = URI(GameNetSdk.baseUrl).port.takeIf { it > 0 } ?: 8787
        val created = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        created.createContext("/") { exchange ->
            val body = exchange.requestBody.bufferedReader().use { it.readText() }
            val data = if (body.isBlank()) JsonObject() else runCatching { JsonParser.parseString(body).asJsonObject }.getOrElse { JsonObject() }
            exchange.requestURI.rawQuery?.split("&")?.filter { it.isNotEmpty() }?.forEach {
                val pair = it.split("=", limit = 2)
                data.addProperty(URLDecoder.decode(pair[0], "UTF-8"), URLDecoder.decode(pair.getOrElse(1) { "" }, "UTF-8"))
            }
            data.addProperty("path", exchange.requestURI.path)
            data.addProperty("time", System.currentTimeMillis())
            val answer = JsonObject().apply {
                addProperty("code", 0)
                addProperty("message", "")
                add("data", data)
            }
            val bytes = Gson().toJson(answer).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        created.start()
        server = created
        return port
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }
}
