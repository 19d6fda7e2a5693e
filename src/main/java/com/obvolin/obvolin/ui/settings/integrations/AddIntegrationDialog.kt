/*
 * Shows a bottom sheet that opens expanded and offers Google Calendar as an integration. It shares
 * IntegrationsViewModel with its activity. What happens next depends on whether linkedAccounts
 * already holds any accounts: with none, the view model's connect flow starts; otherwise a
 * GoogleIntegrationsDialog is shown to pick one.
 */
package com.obvolin.obvolin.ui.settings.integrations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.obvolin.obvolin.databinding.AddIntegrationDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddIntegrationDialog : Hilt_AddIntegrationDialog() {

    private val viewModel by activityViewModels<IntegrationsViewModel>()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): AddIntegrationDialogBinding =
        AddIntegrationDialogBinding.inflate(inflater, container, false)

    override fun defaultState() = BottomSheetBehavior.STATE_EXPANDED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(
            ContextCompat.getColor(requireContext(), android.R.color.transparent)
        )
        binding.negativeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The same handler serves both the calendar row and the sign-in button. The sheet is
        // dismissed first, and the follow-up dialog is shown on parentFragmentManager so it does
        // not belong to this closing fragment.
        val googleCalendarClick = View.OnClickListener {
            dismissAllowingStateLoss()
            if (viewModel.linkedAccounts.value.isNullOrEmpty()) {
                viewModel.connectCalendar(requireActivity())
            } else {
                GoogleIntegrationsDialog()
                    .show(parentFragmentManager, "SelectGoogleAccount")
            }
        }
        binding.googleCalendar.setOnClickListener(googleCalendarClick)
        binding.signInButton.setOnClickListener(googleCalendarClick)
    }
}
