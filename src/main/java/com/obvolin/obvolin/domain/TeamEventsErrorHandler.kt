/*
 * Error callback that ignores the throwable it is given and returns Unit.
 */
package com.obvolin.obvolin.domain

object TeamEventsErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Unit
}
