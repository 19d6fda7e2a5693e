/*
 * Takes a Throwable and does nothing with it before returning Unit.
 */
package com.obvolin.obvolin.domain

internal object IgnoreTaskDeleteEventError : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        return
    }
}
