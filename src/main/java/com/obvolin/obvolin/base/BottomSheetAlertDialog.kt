/*
 * Shows a bottom-sheet alert whose title, message and buttons come from a Configuration passed to
 * the constructor. The configuration lives only in a field, not in fragment arguments. An instance
 * built through the no-argument constructor, as when the system recreates the fragment, therefore
 * dismisses itself straight away. Both buttons close the sheet, and only the confirm button then
 * runs onConfirmClick.
 */
package com.obvolin.obvolin.base

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import com.obvolin.obvolin.databinding.BottomAlertDialogBinding
import com.obvolin.obvolin.ui.calendar.ButtonModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BottomSheetAlertDialog : Hilt_BottomSheetAlertDialog {
    private val configuration: Configuration?

    constructor() : super() {
        configuration = null
    }

    constructor(configuration: Configuration) : super() {
        this.configuration = configuration
    }

    override fun defaultState(): Int {
        return BottomSheetBehavior.STATE_EXPANDED
    }

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomAlertDialogBinding {
        return BottomAlertDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))

        // Recreated by the system without a configuration: nothing to show
        if (configuration == null) {
            dismissAllowingStateLoss()
            return
        }

        binding.title.text = configuration.title
        binding.description.text = configuration.message

        // LinkMovementMethod makes link spans in a CharSequence message respond to taps, such as a
        // URLSpan inside a spanned string.
        binding.description.movementMethod = LinkMovementMethod.getInstance()
        binding.description.linksClickable = true

        binding.positiveButton.text = configuration.confirmButton.text
        binding.positiveButton.setTextColor(configuration.confirmButton.textColor)
        binding.positiveButton.backgroundTintList =
            ColorStateList.valueOf(configuration.confirmButton.backgroundColor)
        binding.positiveButton.setOnClickListener {
            dismissAllowingStateLoss()
            configuration.onConfirmClick()
        }
        binding.negativeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // When showCancelButton is false, isGone sets the button to GONE, so it takes no space in
        // the layout.
        binding.negativeButton.isGone = !configuration.showCancelButton
    }

    /**
     * confirmButton supplies the confirm button's text, text colour and background tint. message
     * is a CharSequence so any spans it carries reach the description view.
     */
    class Configuration(
        val title: String? = null,
        val message: CharSequence? = null,
        val confirmButton: ButtonModel,
        val onConfirmClick: () -> Unit,
        val showCancelButton: Boolean = true
    )
}
