/*
 * Wraps a lambda as a LiveData Observer that passes on each value. Equality and hashCode are based
 * on the wrapped function, so two wrappers around the same lambda compare equal.
 */
package com.obvolin.obvolin.ui.task

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class AddTaskDialogObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }


    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function as Function<*>

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
