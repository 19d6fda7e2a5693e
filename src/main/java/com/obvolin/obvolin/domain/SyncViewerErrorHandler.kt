/*
 * Logs a sync viewer subscription failure at error level, tagged EventRepository.
 */
package com.obvolin.obvolin.domain

import android.util.Log

internal object SyncViewerErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.e("EventRepository", "Sync Viewer Subscription error", e)
    }
}
