/*
 * Swallows a Throwable passed as an error callback and does nothing with it.
 */
package com.obvolin.obvolin.ui.task.details

internal object ClearedUpdateErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // ignore
    }
}
