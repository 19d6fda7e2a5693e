/*
 * Wraps a function as an androidx Observer that forwards each value to it; equality and hashing
 * follow the wrapped function.
 */
package com.obvolin.obvolin.ui.event.details

import androidx.lifecycle.Observer

private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) {
        function(value)
    }

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
