/*
 * Adapts a function to a LiveData Observer, passing each changed value straight to it.
 */
package com.obvolin.obvolin.ui.notes.details

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class NoteDetailsObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        // Only the wrapped functions are compared, so separate adapters around one function are
        // equal.
        return other is Observer<*> && other is FunctionAdapter
                && this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        // Hashing follows the wrapped function so it stays consistent with equals.
        return this.functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
