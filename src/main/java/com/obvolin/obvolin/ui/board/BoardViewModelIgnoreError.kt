/*
 * Handles an error by doing nothing, so the failure is dropped without a trace.
 */
package com.obvolin.obvolin.ui.board

internal object BoardViewModelIgnoreError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // ignore error
    }
}
