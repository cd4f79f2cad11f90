// Stand-in for the app's own HTTP server, which cannot be had here: it does the server's work on a loopback port.
// It serves a config from a JSON file, accepts only access tokens that the sign-in stand-in issued (403 otherwise),
// hands out upload URLs on itself, stores the files PUT there, confirms the ids that arrived, accepts forms, and
// answers 426 with Requires-Version when the App-Version header is older than the version it is given.
package server

import com.amplifyframework.kotlin.core.Amplify
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class StandInServer(
    /** The config it hands out: the JSON of a RemoteConfig. */
    var config: String = File("stubs/server/config.json").readText(),
    /** App versions below this one are refused with 426. */
    var minimumVersion: String = "0",
    private val tokenIsValid: (String) -> Boolean = Amplify.Auth::isIssued,
) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val baseUrl get() = "http://127.0.0.1:${server.address.port}"

    /** Files PUT to the upload URLs, by image id. */
    val files = ConcurrentHashMap<String, ByteArray>()
    /** Image metadata registered for upload, by request id. */
    val requests = ConcurrentHashMap<String, List<JsonObject>>()
    /** Image ids whose upload was confirmed. */
    val confirmed: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Form drafts received, by id. */
    val forms = ConcurrentHashMap<String, JsonObject>()
    /** The ids of each batch of forms received, in order. */
    val formBatches: MutableList<List<String>> = java.util.Collections.synchronizedList(ArrayList())

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val body = exchange.requestBody.readBytes()
        if (exchange.requestMethod == "PUT" && path.startsWith("/upload/")) {
            files[path.removePrefix("/upload/")] = body
            return reply(exchange, 200, "")
        }
        val version = exchange.requestHeaders.getFirst("App-Version").orEmpty()
        if (compareVersions(version, minimumVersion) < 0) {
            exchange.responseHeaders.add("Requires-Version", minimumVersion)
            return reply(exchange, 426, error("This version of the app is too old."))
        }
        if (!tokenIsValid(exchange.requestHeaders.getFirst("Authorization").orEmpty())) {
            return reply(exchange, 403, error("The access token is not valid."))
        }
        val request = if (body.isEmpty()) JsonObject(emptyMap()) else Json.parseToJsonElement(body.decodeToString()).let { it as? JsonObject ?: JsonObject(emptyMap()) }
        when (path) {
            "/config" -> reply(exchange, 200, JsonObject(mapOf("config" to Json.parseToJsonElement(config))).toString())
            "/whoami" -> reply(exchange, 200, "{}")
            "/media/request_upload" -> {
                val media = request["media"]?.jsonArray.orEmpty().map { it.jsonObject }
                val requestId = UUID.randomUUID().toString()
                requests[requestId] = media
                reply(exchange, 200, buildJsonObject {
                    put("request_id", requestId)
                    put("media", JsonArray(media.map { image ->
                        val id = (image["id"] ?: image["uuid"])!!.jsonPrimitive.content
                        buildJsonObject {
                            put("id", id)
                            put("presigned_s3_url", "$baseUrl/upload/$id")
                        }
                    }))
                }.toString())
            }
            "/media/confirm_upload" -> {
                val registered = requests[request["request_id"]?.jsonPrimitive?.content].orEmpty()
                    .map { (it["id"] ?: it["uuid"])!!.jsonPrimitive.content }
                val ids = (request["ids"] ?: request["uuids"])?.jsonArray.orEmpty().map { it.jsonPrimitive.content }
                val arrived = ids.filter { it in registered && files.containsKey(it) }
                confirmed += arrived
                reply(exchange, 200, JsonObject(mapOf("confirmed" to JsonArray(arrived.map(::JsonPrimitive)))).toString())
            }
            "/forms/upload" -> {
                val received = request["forms"]?.jsonArray.orEmpty().map { it.jsonObject }
                val ids = received.map { (it["id"] ?: it["uuid"])!!.jsonPrimitive.content }
                ids.zip(received).forEach { (id, form) -> forms[id] = form }
                formBatches += ids
                reply(exchange, 200, JsonObject(mapOf("successful" to JsonArray(ids.map(::JsonPrimitive)))).toString())
            }
            else -> reply(exchange, 404, error("No such endpoint: $path"))
        }
    }

    private fun error(message: String): String =
        JsonObject(mapOf("error" to buildJsonObject { put("message", message); put("id", UUID.randomUUID().toString()) })).toString()

    private fun reply(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    /** Compares dotted version numbers part by part; a missing part counts as 0. */
    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
