/*
 * Returns the activity's ViewModelStore, read from the activity on each call rather than captured
 * at construction.
 */
package com.obvolin.obvolin.ui.notes.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

internal class NoteDetailsViewModelStore2(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
