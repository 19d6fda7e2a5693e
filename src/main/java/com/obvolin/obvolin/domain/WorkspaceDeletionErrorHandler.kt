/*
 * Error callback that ignores the throwable it receives and returns Unit.
 */
package com.obvolin.obvolin.domain

object WorkspaceDeletionErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Unit
}
