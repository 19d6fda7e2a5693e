/*
 * Shows a bottom sheet of the linked Google accounts held by the activity-scoped
 * IntegrationsViewModel, and routes taps onward. Tapping an account closes the sheet and opens
 * GoogleCalendarsDialog with that account's id and name, while the add row closes it and calls
 * connectCalendar with the host activity.
 */
package com.obvolin.obvolin.ui.settings.integrations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvolin.obvolin.databinding.AddGoogleIntegrationDialogBinding
import com.obvolin.obvolin.ui.settings.integrations.calendars.GoogleCalendarsDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoogleIntegrationsDialog : Hilt_GoogleIntegrationsDialog() {

    /**
     * Scoped to the activity, so this dialog and any other screen of that activity share one
     * instance and its linked-account data.
     */
    private val viewModel: IntegrationsViewModel by activityViewModels()


    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AddGoogleIntegrationDialogBinding =
        AddGoogleIntegrationDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = GoogleIntegrationsAdapter()
        val manager = LinearLayoutManager(context)
        binding.recycler.apply {
            layoutManager = manager
            this.adapter = adapter
        }

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The next dialog goes on parentFragmentManager, the manager this sheet itself was shown
        // on.
        adapter.onAccountClick = { account ->
            dismissAllowingStateLoss()
            (GoogleCalendarsDialog(account.id, account.name)).show(
                parentFragmentManager,
                "SelectGoogleCalendars"
            )
        }
        adapter.onAddAccountClick = {
            dismissAllowingStateLoss()
            viewModel.connectCalendar(requireActivity())
        }

        // viewLifecycleOwner stops delivery once the view is destroyed, and each emission is
        // passed whole to setItems.
        viewModel.linkedAccounts.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }
    }

    /**
     * Opens fully expanded instead of at peek height.
     */
    override fun defaultState(): Int {
        return BottomSheetBehavior.STATE_EXPANDED
    }
}
