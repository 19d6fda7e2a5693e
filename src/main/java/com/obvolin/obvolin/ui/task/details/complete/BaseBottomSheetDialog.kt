package com.obvolin.obvolin.ui.task.details.complete

import androidx.viewbinding.ViewBinding
import com.obvolin.obvolin.base.BaseBottomSheetDialogFragment

/**
 * The bottom sheet base of the dialogs in this package: the binding is made by inflateView.
 */
abstract class BaseBottomSheetDialog<T : ViewBinding> : BaseBottomSheetDialogFragment<T>()
