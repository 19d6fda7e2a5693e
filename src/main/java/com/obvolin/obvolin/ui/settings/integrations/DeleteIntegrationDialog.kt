/*
 * Shows an expanded bottom sheet asking to confirm removal of one calendar integration, identified
 * by the ID and TITLE strings in its arguments. Confirming dismisses the sheet and passes the ID
 * to deleteCalendar on the view model shared with the activity.
 */
package com.obvolin.obvolin.ui.settings.integrations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.obvolin.obvolin.databinding.DeleteIntegrationDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteIntegrationDialog : Hilt_DeleteIntegrationDialog() {

    private val viewModel by activityViewModels<IntegrationsViewModel>()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): DeleteIntegrationDialogBinding =
        DeleteIntegrationDialogBinding.inflate(inflater, container, false)

    override fun defaultState() = BottomSheetBehavior.STATE_EXPANDED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both arguments must be present; if either is missing, !! throws before any listener is
        // set.
        val id = arguments?.getString("ID")!!
        val title = arguments?.getString("TITLE")!!

        (view.parent as View).setBackgroundColor(
            ContextCompat.getColor(requireContext(), android.R.color.transparent)
        )
        binding.negativeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.positiveButton.setOnClickListener {
            dismissAllowingStateLoss()
            viewModel.deleteCalendar(id)
        }

        // The title is shown in parentheses, so "Work" appears as "(Work)".
        binding.googleCalendarDescription.text = "($title)"
    }
}
