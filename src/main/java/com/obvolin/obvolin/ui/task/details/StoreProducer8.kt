/*
 * Returns the activity's own view model store, read at each call.
 */
package com.obvolin.obvolin.ui.task.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class StoreProducer8(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
