package com.obvolin.obvolin.ui.people.team

import androidx.viewbinding.ViewBinding
import com.obvolin.obvolin.base.BaseBottomSheetDialogFragment

/**
 * Bottom sheet bound to a view binding; the team people sheets of this package build on it.
 */
abstract class BaseBottomSheetBinder<T : ViewBinding> : BaseBottomSheetDialogFragment<T>()
