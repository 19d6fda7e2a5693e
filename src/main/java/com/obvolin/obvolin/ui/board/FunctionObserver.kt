/*
 * Adapts a one-argument function to a LiveData Observer, forwarding each changed value to it.
 */
package com.obvolin.obvolin.ui.board

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Any Observer that also exposes a function delegate qualifies, not just this class.
        return if (other is Observer<*> && other is FunctionAdapter) {
            this.getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    /**
     * Hashes the delegate so equal wrappers share a hash code, as hash-based collections require.
     */
    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
