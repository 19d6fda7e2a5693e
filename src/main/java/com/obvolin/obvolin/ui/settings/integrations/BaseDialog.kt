package com.obvolin.obvolin.ui.settings.integrations

import androidx.viewbinding.ViewBinding
import com.obvolin.obvolin.base.BaseBottomSheetDialogFragment

/**
 * Bottom sheet of the integration dialogs: the binding, behaviour and state handling of
 * [BaseBottomSheetDialogFragment].
 */
abstract class BaseDialog<T : ViewBinding> : BaseBottomSheetDialogFragment<T>()
