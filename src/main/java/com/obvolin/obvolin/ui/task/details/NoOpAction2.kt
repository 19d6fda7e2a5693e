/*
 * A shared no-argument callback whose invocation does nothing.
 */
package com.obvolin.obvolin.ui.task.details

internal object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
