/*
 * Casts the producer's result to ViewModelStoreOwner; any other result throws ClassCastException.
 */
package com.obvolin.obvolin.ui.event

import androidx.lifecycle.ViewModelStoreOwner

class OwnerSupplier(
	private val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {

	override fun invoke(): ViewModelStoreOwner {
		return ownerProducer() as ViewModelStoreOwner
	}
}
