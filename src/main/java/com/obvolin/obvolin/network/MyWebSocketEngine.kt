/*
 * Opens an OkHttp websocket and adapts it to Apollo's connection interface. open suspends until
 * the listener reports the socket open, failed or closed. It then returns a connection whose
 * receive drains a channel that the listener fills. Failure and close both fail the pending open
 * and close that channel with the same exception.
 */
package com.obvolin.obvolin.network

import android.util.Log
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.exception.ApolloWebSocketClosedException
import com.apollographql.apollo3.network.ws.WebSocketConnection
import com.apollographql.apollo3.network.ws.WebSocketEngine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Apollo's websocket on OkHttp that also reports the socket's state: onOpen when the server
 * accepts it, onError when it fails.
 */
class MyWebSocketEngine(
    private val webSocketFactory: WebSocket.Factory,
    private val onOpen: () -> Unit,
    private val onError: () -> Unit
) : WebSocketEngine {

    /**
     * Turns the header map into a list and delegates to the list overload.
     */
    override suspend fun open(url: String, headers: Map<String, String>): WebSocketConnection =
        open(url, headers.map { HttpHeader(it.key, it.value) })

    override suspend fun open(url: String, headers: List<HttpHeader>): WebSocketConnection {
        // Unlimited capacity, so trySend from the listener fails only once the channel is closed,
        // never for lack of room.
        val messages = Channel<String>(Channel.UNLIMITED)
        val opened = CompletableDeferred<Unit>()

        val request = Request.Builder()
            .url(url)
            .apply { headers.forEach { addHeader(it.name, it.value) } }
            .build()

        val webSocket = webSocketFactory.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                Log.d(TAG, "Open")
                // Qualified to call the constructor callback rather than this listener's own
                // onOpen.
                this@MyWebSocketEngine.onOpen()
                opened.complete(Unit)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                messages.trySend(text)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                // Binary frames are decoded as UTF-8, since receive hands out only strings.
                messages.trySend(bytes.utf8())
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Log.d(TAG, "Failure: $t")
                onError()
                val e = ApolloNetworkException("Web socket communication error", t)
                // Completing an already completed deferred has no effect, so after a successful
                // open only the channel close reaches the caller, on its next receive.
                opened.completeExceptionally(e)
                messages.close(e)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Answers the server's close frame with the same code and reason to finish the
                // closing handshake.
                webSocket.close(code, reason)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                val e = ApolloWebSocketClosedException(code, reason)
                opened.completeExceptionally(e)
                messages.close(e)
            }
        })

        try {
            opened.await()
        } catch (e: Throwable) {
            // Cancels the socket when the await throws, including when the calling coroutine is
            // cancelled, then rethrows.
            webSocket.cancel()
            throw e
        }

        return object : WebSocketConnection {
            override suspend fun receive(): String = messages.receive()

            override fun send(data: ByteString) {
                // A false return means the message was not queued. It is only logged, not retried.
                if (!webSocket.send(data)) Log.d(TAG, "Message not sent")
            }

            override fun send(string: String) {
                if (!webSocket.send(string)) Log.d(TAG, "Message not sent")
            }

            override fun close() {
                webSocket.close(CLOSE_NORMAL, null)
            }
        }
    }

    companion object {
        private const val TAG = "MyWebSocketEngine"
        private const val CLOSE_NORMAL = 1000
    }
}
