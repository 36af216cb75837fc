// Stands in for the app's API server: add-ons by type and page, search, ad models and ad rule from
// stubs/server/data.json, pictures and add-on files from stubs/server/files/ (paths from the project root).
package com.telbenor.lebaranmodmcpe.stub

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder

object ApiStubServer {
    private const val PAGE_SIZE = 6
    private val dir = File("stubs/server")

    /** Starts the server on 127.0.0.1 at baseUrl's port, once per JVM (test sandboxes each load this object). */
    fun ensureStarted(baseUrl: String): Unit = synchronized(System.getProperties()) {
        if (System.getProperty("apiStubServer") != null) return
        val data = Gson().fromJson(File(dir, "data.json").readText(), JsonObject::class.java)
        val resources = data.getAsJsonArray("resources").map { it.asJsonObject }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", URI(baseUrl).port), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val body: Any? = when (path) {
                "/resources" -> resources.filter { it["type"].asString == query["type"] }
                    .drop((query.getValue("page").toInt() - 1) * PAGE_SIZE).take(PAGE_SIZE)
                "/search" -> resources.filter { it["name"].asString.contains(query.getValue("q"), ignoreCase = true) }
                "/ads" -> data["ads"]
                "/rule" -> data["rule"]
                else -> File(dir, "files/" + path.substringAfterLast('/')).takeIf {
                    (path.startsWith("/images/") || path.startsWith("/files/")) && it.isFile
                }?.readBytes()
            }
            val bytes = if (body is ByteArray?) body else Gson().toJson(body).toByteArray()
            if (bytes == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.responseHeaders.add("Content-Type", if (body is ByteArray) "application/octet-stream" else "application/json")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            }
            exchange.close()
        }
        server.start()
        System.setProperty("apiStubServer", baseUrl)
    }
}
