/*
 * Supplies the activity's ViewModelStore on demand, so view models are scoped to that activity.
 */
package com.obvolin.obvolin.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}
