package com.obvolin.obvolin.ui.project.rename

import androidx.viewbinding.ViewBinding
import com.obvolin.obvolin.base.BaseBottomSheetDialogFragment

/**
 * Bottom-sheet dialog bound to a view binding; the rename dialogs of this package build on it.
 */
abstract class BaseDialogFragment<T : ViewBinding> : BaseBottomSheetDialogFragment<T>()
