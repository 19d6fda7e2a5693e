/*
 * Function object that returns the activity's ViewModelStore on each call, usable wherever a
 * ViewModelStore-producing lambda is expected.
 */
package com.obvolin.obvolin.ui.event.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
