/*
 * Error callback for attachment event streams that receives a Throwable and discards it.
 */
package com.obvolin.obvolin.domain

object AttachmentEventsErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
