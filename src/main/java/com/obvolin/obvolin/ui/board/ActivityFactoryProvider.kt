/*
 * Supplies the host activity's default ViewModel factory, read fresh on each invoke, so a view
 * model scoped to the activity is built by that factory.
 */
package com.obvolin.obvolin.ui.board

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityFactoryProvider(
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val factory = this.fragment.requireActivity().defaultViewModelProviderFactory
        return factory
    }
}
