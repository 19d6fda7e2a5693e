/*
 * Adapts a plain Kotlin function to a LiveData Observer, and exposes the wrapped function as its
 * delegate.
 */
package com.obvolin.obvolin.ui.task.details

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when they wrap equal functions, so equality and hashing follow the
     * wrapped function rather than the adapter instance.
     */
    override fun equals(other: Any?) =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
