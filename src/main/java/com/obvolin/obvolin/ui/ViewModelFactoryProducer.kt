/*
 * Supplies a view model factory by returning the activity's default ViewModelProvider factory each
 * time it is invoked.
 */
package com.obvolin.obvolin.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class ViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return this.activity.defaultViewModelProviderFactory
    }
}
