/*
 * Resolves the CreationExtras for a view model in a fixed order: extras from the optional producer
 * first, then the owner's default extras, then CreationExtras.Empty.
 */
package com.obvolin.obvolin.ui.board

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val produced = this.extrasProducer?.invoke()
        if (produced != null) {
            return produced
        }

        // The lazy owner is read only when the producer is absent or yields null, so a producer
        // result never forces the owner to be created.
        val owner = this.ownerLazy.value
        val factory: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) {
            owner
        } else {
            null
        }

        // Owners without a default factory get empty extras
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
