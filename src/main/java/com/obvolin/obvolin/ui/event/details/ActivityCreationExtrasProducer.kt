/*
 * Function object that yields ViewModel creation extras, preferring the supplied producer's result
 * over the activity's defaults.
 */
package com.obvolin.obvolin.ui.event.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        // Extras can be null only when no producer was passed, so the activity's defaults are used
        // just in that case.
        return extras ?: activity.defaultViewModelCreationExtras
    }
}
