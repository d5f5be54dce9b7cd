// Stands in for the app's REST backend (the service RestApiService calls), which cannot be had
// here. Test class path only.
package com.solvilin.client.stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections
import java.util.concurrent.Executors

/**
 * A small HTTP server on 127.0.0.1 that holds the data it is seeded with (one JSON array per
 * collection: "clients", "giftCards", ...) and answers the backend's endpoints from it in the
 * backend's envelope {success, data, errorCode, message}. Tokens: POST /v2/auth/refreshToken issues
 * one; any other request without an issued token gets 401. Endpoints live in a route table; each
 * group of them is an extension function registered in init.
 */
class BackendStub {

    val data = JsonObject()
    /** Tokens issued by the refresh endpoint and not logged out since. */
    val tokens: MutableSet<String> = Collections.synchronizedSet(HashSet())
    private val routes = HashMap<String, (StubCall) -> StubReply>()
    private var server: HttpServer? = null

    init {
        accountRoutes()
        landingRoutes()
        challengeRoutes()
        contactlessRoutes()
        privateBookingRoutes()
        statsRoutes()
        bookingRoutes()
    }

    /** Adds an endpoint; path as RestApiService writes it, with or without the leading slash. */
    fun route(method: String, path: String, handler: (StubCall) -> StubReply) {
        routes["$method ${path.trim('/', '?')}"] = handler
    }

    /** Adds (or replaces) the collections of a JSON object. */
    fun seed(json: String): BackendStub {
        for ((name, value) in JsonParser.parseString(json).asJsonObject.entrySet()) data.add(name, value)
        return this
    }

    fun seed(file: File): BackendStub = seed(file.readText())

    /** Starts on a free port and returns the base URL to give RestApiService.BASE_URL_SETTING. */
    fun start(): String {
        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        httpServer.createContext("/") { handle(it) }
        httpServer.executor = Executors.newCachedThreadPool()
        httpServer.start()
        server = httpServer
        return "http://127.0.0.1:${httpServer.address.port}/"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    fun list(name: String): JsonArray = data.getAsJsonArray(name) ?: JsonArray().also { data.add(name, it) }

    /** The first object of a collection whose fields have all the given values. */
    fun find(name: String, vararg match: Pair<String, String>): JsonObject? =
        list(name).objects().firstOrNull { item -> match.all { item.str(it.first) == it.second } }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val call = StubCall(exchange)
            val handler = routes["${exchange.requestMethod} ${call.path}"]
            when {
                // The Contentful delivery API checks its own access tokens.
                call.path.startsWith(CONTENTFUL_PREFIX) -> synchronized(this) { contentful(call) }
                handler == null -> httpError(404, "No endpoint ${exchange.requestMethod} ${call.path}")
                call.path != "v2/auth/refreshToken" && call.token !in tokens ->
                    StubReply(401, envelope(false, null, 401, "Your session has expired"))
                // One request at a time changes the data.
                else -> synchronized(this) { handler(call) }
            }
        } catch (e: Exception) {
            httpError(500, e.toString())
        }
        val bytes = reply.body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

class StubReply(val status: Int, val body: JsonElement)

/** One uploaded multipart part. */
class StubPart(val fileName: String?, val bytes: ByteArray)

/** A request as the handlers see it: path without leading slash, query, JSON body or parts. */
class StubCall(exchange: HttpExchange) {
    val path: String = exchange.requestURI.path.trim('/')
    val query: Map<String, String> = (exchange.requestURI.rawQuery ?: "").split('&')
        .filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
    val token: String? = exchange.requestHeaders.getFirst("Authorization")?.trim()?.removePrefix("Bearer")?.trim()
    private val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
    private val bytes = exchange.requestBody.readBytes()
    val body: JsonObject =
        if (contentType.startsWith("application/json") && bytes.isNotEmpty()) JsonParser.parseString(String(bytes)).asJsonObject
        else JsonObject()
    val parts: Map<String, StubPart> = if (contentType.startsWith("multipart/")) parseParts() else emptyMap()

    /** A value from the query, the JSON body or a text part; "" when absent. */
    fun param(name: String): String =
        query[name] ?: body.str(name).ifEmpty { parts[name]?.let { String(it.bytes) } ?: "" }

    private fun parseParts(): Map<String, StubPart> {
        val boundary = contentType.substringAfter("boundary=").trim('"')
        // ISO-8859-1 keeps every byte as one char, so file content survives the string split.
        val text = String(bytes, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).dropLast(1).associate { raw ->
            val headers = raw.substringBefore("\r\n\r\n")
            val content = raw.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("\\bname=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: ""
            val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            name to StubPart(fileName, content.toByteArray(Charsets.ISO_8859_1))
        }
    }
}

private val gson = Gson()

fun envelope(success: Boolean, data: Any?, errorCode: Int?, message: String?): JsonObject = JsonObject().apply {
    addProperty("success", success)
    add("data", gson.toJsonTree(data))
    addProperty("errorCode", errorCode)
    addProperty("message", message)
}

fun ok(data: Any?, message: String? = null) = StubReply(200, envelope(true, data, null, message))

/** A refused request in the envelope: 4000 a logic error, 4001 no data. */
fun fail(errorCode: Int, message: String) = StubReply(200, envelope(false, null, errorCode, message))

/** An HTTP error whose body is the backend's error object. */
fun httpError(status: Int, message: String) = StubReply(status, JsonObject().apply { addProperty("message", message) })

fun JsonArray.objects(): List<JsonObject> = map { it.asJsonObject }

fun JsonObject.str(name: String): String = get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""
