/*
 * Function object that yields the activity's defaultViewModelProviderFactory each time it is
 * invoked.
 */
package com.obvolin.obvolin.ui.event.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactory2(private val thisViewModels: ComponentActivity) :
    () -> ViewModelProvider.Factory {

    override fun invoke() = thisViewModels.defaultViewModelProviderFactory
}
