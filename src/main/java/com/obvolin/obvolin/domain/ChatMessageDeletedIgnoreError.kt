/*
 * Error callback for chat-message-deleted events that silently discards every throwable.
 */
package com.obvolin.obvolin.domain

internal object ChatMessageDeletedIgnoreError: (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Unit
}
