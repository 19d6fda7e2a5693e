/*
 * Picks the ViewModel factory for a lazily supplied owner: the owner's default factory when it has
 * one, otherwise the fragment's own default factory.
 */
package com.obvolin.obvolin.ui.board

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value resolves the owner on the first invoke, and later invokes get
        // that same owner back.
        val owner = this.ownerLazy.value
        val factory: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) {
            owner
        } else {
            null
        }

        // Prefer the owner's factory, otherwise use the fragment's own
        return factory?.defaultViewModelProviderFactory
            ?: this.fragment.defaultViewModelProviderFactory
    }
}
