/*
 * Resolves view-model CreationExtras at call time, preferring the optional producer and falling
 * back to defaultViewModelCreationExtras only when no producer is set.
 */
package com.obvolin.obvolin.ui.event.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelCreationExtras2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity
) : () -> CreationExtras {

    override fun invoke() = extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
}
