package com.obvolin.obvolin.ui.board

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * The activity is only reached on fallback, so a producer's extras work even while the
     * fragment is detached.
     */
    override fun invoke(): CreationExtras {
        // Falls back to the activity's default extras when no producer yields any
        return this.extrasProducer?.invoke()
            ?: this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
