/*
 * Returns the activity's default ViewModelProvider.Factory, reading it on each call rather than
 * when this object is created.
 */
package com.obvolin.obvolin.ui.notes.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

internal class NoteDetailsProviderFactory7(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
