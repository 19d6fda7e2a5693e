package com.obvolin.obvolin.ui.updates

import androidx.viewbinding.ViewBinding
import com.obvolin.obvolin.base.BaseBottomSheetDialogFragment

/**
 * Bottom sheet of the update prompts, as [BaseBottomSheetDialogFragment] does.
 */
abstract class BaseBottomDialog<T : ViewBinding> : BaseBottomSheetDialogFragment<T>()
