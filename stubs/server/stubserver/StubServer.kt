// Stand-in for the app's backend server (GraphQL over HTTP and graphql-transport-ws, uploads, health/version) - in-memory, for tests and the start command.
//
// Start in-process: `val server = StubServer.start()` (127.0.0.1, a free port; `start(port, host)` for others),
// then `server.baseUrl` (e.g. http://127.0.0.1:41234), `server.store` (test hooks), `server.stop()`.
// Alone: `java -cp <test classpath> stubserver.StubServer [--port N] [--host H] [--user email:password ...]`.
//
// Paths, all on http://<host>:<port>:
//   POST /graphql                         GraphQL: JSON {operationName, variables, query}; header `Authorization: Bearer <token>`
//   GET  /graphql (websocket upgrade)     subscriptions, protocol graphql-transport-ws; token in connection_init
//                                         payload {"Authorization": "Bearer <token>"}
//   PUT  /files/<key>/<name>?signature=…  upload of raw bytes to a URL from requestFileUpload / createAttachmentUploadUrl
//   GET  /files/<key>/<name>              the uploaded bytes (the upload URL without its query)
//   GET  /health                          200 {"status":"pass"}; 503 {"status":"fail"} while `store.healthy` is false
//   GET  /version                         200 {"version":"2.1.9"}: the same text as GraphQL `systemInfo { version }`
//                                         (`store.appVersion`)
package stubserver

import com.google.gson.GsonBuilder
import graphql.ExecutionInput
import graphql.ParseAndValidate
import graphql.language.AstPrinter
import graphql.language.Field
import graphql.language.OperationDefinition
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * Routes every request by path through a MockWebServer dispatcher; GraphQL POSTs and file PUT/GET
 * run under `store.lock` and end with `store.flush()`, and a first upload also calls
 * `api.attachmentUploaded`. Websocket upgrades get a `Connection` that speaks
 * graphql-transport-ws: `connection_init` fixes the token and user, queries and mutations run once
 * and complete, and each subscription is stored with its operation rewritten as a query. `start()`
 * sets `store.onEvents` to `deliver` and installs the dispatcher before the socket opens.
 * `deliver` then re-executes the matching subscriptions for each event and sends each result as a
 * `next` message.
 */
class StubServer private constructor(val host: String) {
    /** The data; its plain methods (addUser, verificationCode, setBillingState, ...) are the test hooks. */
    val store = Store()
    private val server = MockWebServer()
    private val api = Api(store) { baseUrl }
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val connections = CopyOnWriteArraySet<Connection>()

    val port: Int get() = server.port
    val baseUrl: String get() = "http://$host:$port"

    /** Test hook: how many requests (HTTP and websocket upgrades) have come in. */
    val requestCount: Int get() = server.requestCount

    /** Test hook: whether a signed-in client of [userId] has subscribed to the root field [field] (e.g. "noteCreated"). */
    fun subscribed(userId: String, field: String): Boolean =
        connections.any { c -> c.userId == userId && c.subs.values.any { it.field == field } }

    fun stop() {
        connections.forEach { it.socket?.close(1001, "server stopping") }
        server.shutdown()
    }

    private val dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            while (server.takeRequest(0, java.util.concurrent.TimeUnit.MILLISECONDS) != null) Unit // keep no request log
            val url = request.requestUrl ?: return reply(400, mapOf("error" to "bad request"))
            val path = url.encodedPath
            return try {
                when {
                    path == "/graphql" && request.getHeader("Upgrade").equals("websocket", ignoreCase = true) ->
                        MockResponse().setHeader("Sec-WebSocket-Protocol", "graphql-transport-ws").withWebSocketUpgrade(Connection())
                    path == "/graphql" && request.method == "POST" -> graphql(request)
                    path == "/health" -> if (store.healthy) reply(200, mapOf("status" to "pass")) else reply(503, mapOf("status" to "fail"))
                    path == "/version" -> reply(200, mapOf("version" to store.appVersion))
                    path.startsWith("/files/") -> file(request, path.removePrefix("/files/").substringBefore('/'), url.queryParameter("signature"))
                    else -> reply(404, mapOf("error" to "not found"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                reply(500, mapOf("error" to e.toString()))
            }
        }
    }

    private fun reply(code: Int, body: Any?) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

    private fun graphql(request: RecordedRequest): MockResponse {
        @Suppress("UNCHECKED_CAST")
        val body = runCatching { gson.fromJson(request.body.readUtf8(), Map::class.java) as Map<String, Any?> }.getOrNull()
        val query = body?.get("query") as? String ?: return reply(400, mapOf("errors" to listOf(mapOf("message" to "No query in request body"))))
        val token = request.getHeader("Authorization")?.removePrefix("Bearer")?.trim()
        synchronized(store.lock) {
            @Suppress("UNCHECKED_CAST")
            val result = api.execute(query, body["operationName"] as String?, body["variables"] as Map<String, Any?>?, store.userOf(token))
            store.flush()
            return reply(200, result.toSpecification())
        }
    }

    private fun file(request: RecordedRequest, key: String, signature: String?): MockResponse = synchronized(store.lock) {
        val up = store.uploads[key] ?: return reply(404, mapOf("error" to "no such file"))
        when (request.method) {
            "PUT" -> {
                if (signature != up.signature) return reply(403, mapOf("error" to "bad signature"))
                val first = up.bytes == null
                up.bytes = request.body.readByteArray()
                up.storedContentType = request.getHeader("Content-Type") ?: up.contentType
                if (first) api.attachmentUploaded(up, "$baseUrl/files/$key/${request.requestUrl!!.encodedPathSegments.last()}")
                store.flush()
                MockResponse().setResponseCode(200)
            }
            "GET", "HEAD" -> {
                val bytes = up.bytes ?: return reply(404, mapOf("error" to "not uploaded"))
                MockResponse().setHeader("Content-Type", up.storedContentType ?: "application/octet-stream")
                    .setBody(Buffer().write(bytes))
            }
            else -> reply(405, mapOf("error" to "method not allowed"))
        }
    }

    // ---- graphql-transport-ws ----

    private class Sub(val field: String, val query: String, val operationName: String?, val variables: Map<String, Any?>?)

    private inner class Connection : WebSocketListener() {
        var socket: WebSocket? = null
        var token: String? = null
        var userId: String? = null
        var acknowledged = false
        val subs = ConcurrentHashMap<String, Sub>()

        fun send(vararg fields: Pair<String, Any?>) { socket?.send(gson.toJson(mapOf(*fields))) }

        override fun onOpen(webSocket: WebSocket, response: Response) { socket = webSocket; connections += this }
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { connections -= this; webSocket.close(1000, null) }
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { connections -= this }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { connections -= this }

        override fun onMessage(webSocket: WebSocket, text: String) {
            @Suppress("UNCHECKED_CAST")
            val m = runCatching { gson.fromJson(text, Map::class.java) as Map<String, Any?> }.getOrNull()
                ?: return webSocket.close(4400, "Invalid message").let { }
            val id = m["id"] as String?
            @Suppress("UNCHECKED_CAST")
            val payload = m["payload"] as? Map<String, Any?>
            when (m["type"]) {
                "connection_init" -> {
                    if (acknowledged) return webSocket.close(4429, "Too many initialisation requests").let { }
                    token = (payload?.get("Authorization") as? String)?.removePrefix("Bearer")?.trim()
                    userId = synchronized(store.lock) { store.userOf(token)?.get("id") as String? }
                    acknowledged = true
                    send("type" to "connection_ack")
                }
                "ping" -> send("type" to "pong")
                "pong" -> Unit
                "subscribe" -> {
                    if (!acknowledged) return webSocket.close(4401, "Unauthorized").let { }
                    if (id == null || payload == null) return webSocket.close(4400, "Invalid message").let { }
                    if (subs.containsKey(id)) return webSocket.close(4409, "Subscriber for $id already exists").let { }
                    synchronized(store.lock) { subscribe(id, payload) }
                }
                "complete" -> subs.remove(id)
                else -> webSocket.close(4400, "Unknown message type")
            }
        }

        private fun subscribe(id: String, payload: Map<String, Any?>) {
            val query = payload["query"] as? String ?: ""
            val op = payload["operationName"] as String?
            @Suppress("UNCHECKED_CAST")
            val variables = payload["variables"] as Map<String, Any?>?
            val parsed = ParseAndValidate.parseAndValidate(
                api.schema, ExecutionInput.newExecutionInput(query).operationName(op).variables(variables ?: emptyMap()).build()
            )
            if (parsed.isFailure) return send("id" to id, "type" to "error", "payload" to parsed.errors.map { it.toSpecification() })
            val doc = parsed.document
            val operation = doc.getDefinitionsOfType(OperationDefinition::class.java).firstOrNull { op == null || it.name == op }
                ?: return send("id" to id, "type" to "error", "payload" to listOf(mapOf("message" to "Unknown operation $op")))
            if (operation.operation != OperationDefinition.Operation.SUBSCRIPTION) {
                val result = api.execute(query, op, variables, store.userOf(token))
                store.flush()
                send("id" to id, "type" to "next", "payload" to result.toSpecification())
                return send("id" to id, "type" to "complete")
            }
            val field = (operation.selectionSet.selections.first() as Field).name
            if (field == "sync" && store.userOf(token) == null) return unauthorized(id)
            val asQuery = doc.transform { b ->
                b.definitions(doc.definitions.map {
                    if (it === operation) operation.transform { o -> o.operation(OperationDefinition.Operation.QUERY) } else it
                })
            }
            subs[id] = Sub(field, AstPrinter.printAst(asQuery), op, variables)
        }

        fun unauthorized(id: String) {
            subs.remove(id)
            send("id" to id, "type" to "next", "payload" to mapOf(
                "data" to null, "errors" to listOf(mapOf("message" to "Unauthorized", "extensions" to mapOf("code" to "Unauthorized")))
            ))
            send("id" to id, "type" to "complete")
        }
    }

    /** Sends each event to the subscriptions on its field of the connections whose user may see it (under the store lock). */
    private fun deliver(events: List<Event>) {
        for (e in events) for (c in connections) {
            val user = store.userOf(c.token)
            if (e.field == "sync" && (e.payload as Map<*, *>)["unauthorized"] == true) {
                if (c.userId in e.recipients.orEmpty()) c.subs.filterValues { it.field == "sync" }.keys.forEach { c.unauthorized(it) }
                continue
            }
            if (user == null || (e.recipients != null && user["id"] !in e.recipients)) continue
            for ((id, sub) in c.subs) if (sub.field == e.field) {
                val result = api.executeEvent(sub.query, sub.operationName, sub.variables, user, e)
                c.send("id" to id, "type" to "next", "payload" to result.toSpecification())
            }
        }
    }

    companion object {
        /** Starts a server on [host]:[port] (0 = a free port). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, host: String = "127.0.0.1"): StubServer = StubServer(host).apply {
            Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
            store.onEvents = ::deliver
            server.dispatcher = dispatcher
            server.start(InetAddress.getByName(host), port)
        }

        @JvmStatic
        fun main(args: Array<String>) {
            fun opt(name: String) = args.indices.filter { args[it] == name && it + 1 < args.size }.map { args[it + 1] }
            val server = start(opt("--port").firstOrNull()?.toInt() ?: 0, opt("--host").firstOrNull() ?: "127.0.0.1")
            for (u in opt("--user")) server.store.addUser(u.substringBefore(':'), u.substringAfter(':'))
            println("Stub server at ${server.baseUrl}: GraphQL and websocket /graphql, health /health, version /version")
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            Thread.currentThread().join()
        }
    }
}
