/*
 * Adapts a one-argument Kotlin function to a LiveData Observer, invoking it on each onChanged.
 */
package com.obvolin.obvolin.ui.event

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

// Observer wrapper whose equality and hash follow the wrapped function.
class ObserverFunctionAdapter<T>(
	private val function: Function1<T, Unit>,
) : Observer<T>, FunctionAdapter {

	override fun getFunctionDelegate(): Function<*> = function

	/**
	 * Equal only to another Observer that is also a FunctionAdapter whose delegate equals this
	 * function; anything else is unequal.
	 */
	override fun equals(other: Any?): Boolean {
		if (other is Observer<*> && other is FunctionAdapter) {
			return getFunctionDelegate() == other.getFunctionDelegate()
		}
		return false
	}

	override fun hashCode(): Int {
		return getFunctionDelegate().hashCode()
	}

	override fun onChanged(t: T) {
		function.invoke(t)
	}
}
