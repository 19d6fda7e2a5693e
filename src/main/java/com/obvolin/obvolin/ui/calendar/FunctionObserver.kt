/*
 * Wraps a lambda as a LiveData Observer. Equality and hash code go through the wrapped function,
 * so two wrappers of the same lambda count as the same observer, e.g. when removing an observer.
 */
package com.obvolin.obvolin.ui.calendar

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
        private val function: (T?) -> Unit
) : Observer<T?>, FunctionAdapter {
    override fun onChanged(value: T?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()
}
