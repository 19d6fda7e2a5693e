/*
 * Error callback for note events that discards each throwable without logging.
 */
package com.obvolin.obvolin.domain

internal object NoteEventsErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Unit
}
