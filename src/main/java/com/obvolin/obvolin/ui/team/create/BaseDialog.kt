package com.obvolin.obvolin.ui.team.create

import androidx.viewbinding.ViewBinding
import com.obvolin.obvolin.base.BaseBottomSheetDialogFragment

/**
 * Bottom-sheet dialog bound to a view binding; the team dialogs of this package build on it.
 */
abstract class BaseDialog<T : ViewBinding> : BaseBottomSheetDialogFragment<T>()
