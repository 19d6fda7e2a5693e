/*
 * Returns the activity's ViewModelStore on each call, read from the activity at that moment.
 */
package com.obvolin.obvolin.ui.event.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStore1(private val thisViewModels: ComponentActivity) : () -> ViewModelStore {

    override fun invoke() = thisViewModels.viewModelStore
}
