/*
 * Logs a broadcast message subscription failure at error level, tagged EventRepository.
 */
package com.obvolin.obvolin.domain

import android.util.Log

internal object BroadcastMessageErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.e("EventRepository", "Broadcast Message Subscription error", e)
    }
}
