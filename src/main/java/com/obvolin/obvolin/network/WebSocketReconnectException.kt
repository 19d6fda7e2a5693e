/*
 * When the socket fails with this exception, the subscription client does not reopen it.
 */
package com.obvolin.obvolin.network

class WebSocketReconnectException : Exception("The WebSocket needs to be reopened")
