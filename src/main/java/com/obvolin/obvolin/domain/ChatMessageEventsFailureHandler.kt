/*
 * Failure callback for chat-message event streams that receives a Throwable and discards it.
 */
package com.obvolin.obvolin.domain

object ChatMessageEventsFailureHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
