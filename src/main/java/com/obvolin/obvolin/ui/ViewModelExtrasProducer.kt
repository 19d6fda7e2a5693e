/*
 * Supplies CreationExtras for creating view models. It uses the given producer's result when that
 * is present and non-null, and otherwise the activity's default creation extras.
 */
package com.obvolin.obvolin.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val creationExtras: CreationExtras = this.extrasProducer?.invoke()
            ?: this.activity.defaultViewModelCreationExtras
        return creationExtras
    }
}
