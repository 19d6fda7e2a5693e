/*
 * Function object that yields the activity's viewModelStore whenever it is invoked.
 */
package com.obvolin.obvolin.ui.event.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStore2(private val thisViewModels: ComponentActivity) : () -> ViewModelStore {

    override fun invoke() = thisViewModels.viewModelStore
}
