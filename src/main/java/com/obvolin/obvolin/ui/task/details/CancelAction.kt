/*
 * Wraps a cancel callback so it can be passed on as a no-argument function object.
 */
package com.obvolin.obvolin.ui.task.details

internal class CancelAction(
    private val actionOnCancel: () -> Unit
) : () -> Unit {
    override fun invoke() {
        actionOnCancel()
    }
}
