/*
 * Returns the owner's ViewModelStore, resolving the lazy owner the first time it is invoked.
 */
package com.obvolin.obvolin.ui.event

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(
	private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

	override fun invoke(): ViewModelStore {
		return ownerDelegate.value
			.viewModelStore
	}
}
