package com.obvolin.obvolin.ui.settings.integrations

import androidx.viewbinding.ViewBinding
import com.obvolin.obvolin.base.BaseBottomSheetDialogFragment

/**
 * Bottom sheet of the account and calendar lists, as laid out by
 * [BaseBottomSheetDialogFragment].
 */
abstract class BaseResizableBottomSheetDialog<T : ViewBinding> : BaseBottomSheetDialogFragment<T>()
