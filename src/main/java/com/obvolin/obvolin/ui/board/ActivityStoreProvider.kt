/*
 * Returns the host activity's ViewModelStore when invoked, so view models fetched through it are
 * shared with the activity rather than kept per fragment.
 */
package com.obvolin.obvolin.ui.board

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityStoreProvider(
    private val fragment: Fragment
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val viewModelStore = this.fragment.requireActivity().viewModelStore
        return viewModelStore
    }
}
