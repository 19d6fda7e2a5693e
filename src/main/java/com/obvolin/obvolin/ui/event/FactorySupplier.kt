/*
 * Picks the view model factory: the lazily resolved owner's default factory when it offers one,
 * otherwise the fragment's own default factory, resolving the owner on first call.
 */
package com.obvolin.obvolin.ui.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactorySupplier(
	private val thisViewModels: Fragment,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

	override fun invoke(): ViewModelProvider.Factory {
		return ownerDelegate.value.let { owner ->
			if (owner is HasDefaultViewModelProviderFactory) {
				owner.defaultViewModelProviderFactory
			} else {
				thisViewModels.defaultViewModelProviderFactory
			}
		}
	}
}
