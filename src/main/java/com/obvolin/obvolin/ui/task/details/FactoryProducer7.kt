/*
 * Returns the activity's default view model factory, read from the activity at each call.
 */
package com.obvolin.obvolin.ui.task.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FactoryProducer7(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
