/*
 * Enumerates a connection's state as initial, connected or in error.
 */
package com.obvolin.obvolin.network

enum class ConnectionStatus {
    INITIAL, CONNECTED, ERROR
}
