package com.obvolin.obvolin.ui.tag.create

import androidx.viewbinding.ViewBinding
import com.obvolin.obvolin.base.BaseBottomSheetDialogFragment

/**
 * The bottom sheet base of the dialogs in this package: the binding is made by inflateView.
 */
abstract class BaseDialog<T : ViewBinding> : BaseBottomSheetDialogFragment<T>()
