package com.obvolin.obvolin.ui.timezone

import androidx.viewbinding.ViewBinding
import com.obvolin.obvolin.base.BaseBottomSheetDialogFragment

/**
 * Bottom sheet built from a view binding, as [BaseBottomSheetDialogFragment] does.
 */
abstract class BottomSheetViewBindingDialog<T : ViewBinding> : BaseBottomSheetDialogFragment<T>()
