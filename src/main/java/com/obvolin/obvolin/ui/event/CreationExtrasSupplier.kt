/*
 * Supplies CreationExtras: a non-null result from the given producer wins, otherwise the lazily
 * resolved owner's default extras, or CreationExtras.Empty when the owner has none.
 */
package com.obvolin.obvolin.ui.event

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
	private val extrasProducer: (() -> CreationExtras?)?,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

	override fun invoke(): CreationExtras {
		return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
			if (owner is HasDefaultViewModelProviderFactory) {
				owner.defaultViewModelCreationExtras
			} else {
				CreationExtras.Empty
			}
		}
	}
}
