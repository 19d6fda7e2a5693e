/*
 * Shows the Google calendars of one account in a bottom sheet and lets the user pick one to
 * continue with. The account id and email live in the fragment arguments. On creation, the
 * fragment-scoped view model is asked to load calendars for that id, and its calendars LiveData
 * fills the list and ends the loading state. The bottom button either sends the selected item's
 * id, paired with the account id, to the activity-scoped IntegrationsViewModel as an Event, or
 * falls back to connecting an account.
 */
package com.obvolin.obvolin.ui.settings.integrations.calendars

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvolin.obvolin.core.Event
import com.obvolin.obvolin.databinding.AddGoogleCalendarDialogBinding
import com.obvolin.obvolin.ui.settings.integrations.GoogleIntegrationsDialog
import com.obvolin.obvolin.ui.settings.integrations.IntegrationsViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoogleCalendarsDialog: Hilt_GoogleCalendarsDialog<AddGoogleCalendarDialogBinding> {

    /**
     * The framework recreates fragments through this no-argument constructor; id and email come
     * back from the arguments it restores.
     */
    constructor(): super()

    constructor(id: String, email: String): super() {
        // Keeping the values in arguments lets them survive recreation through the no-argument
        // constructor, so the getters below read them on demand.
        arguments = Bundle().apply {
            putString("ID", id)
            putString("EMAIL", email)
        }
    }

    private val id: String? get() = arguments?.getString("ID")
    private val email: String? get() = arguments?.getString("EMAIL")

    private val viewModel: GoogleCalendarsViewModel by viewModels()
    private val activityViewModel by activityViewModels<IntegrationsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading in onCreate runs once per fragment instance rather than on every view
        // recreation. The id must have been supplied through the two-argument constructor; a null
        // id throws here.
        viewModel.loadCalendars(id!!)
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): AddGoogleCalendarDialogBinding {
        return AddGoogleCalendarDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.email.setText(email)

        val adapter = GoogleCalendarsAdapter()

        val layoutManager = LinearLayoutManager(context)

        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.bottomButton.setOnClickListener {
            // Dismissing with state loss allowed avoids an exception if the host state was already
            // saved.
            dismissAllowingStateLoss()
            val currentSelectedAccount = adapter.selectedAccount
            if (currentSelectedAccount != null) {
                // The Event wrapper carries the pair of account id to selected id, and postValue
                // hands it to the activity-scoped view model.
                activityViewModel.openCalendarCreation.postValue(
                    Event(
                        id!! to currentSelectedAccount.id
                    )
                )
            } else {
                val accounts = activityViewModel.linkedAccounts.value
                // With no linked accounts, the connect flow starts; otherwise the user picks among
                // existing accounts.
                if (accounts.isNullOrEmpty()) activityViewModel.connectCalendar(requireActivity())
                else GoogleIntegrationsDialog().show(parentFragmentManager, "SelectGoogleAccount")
            }
        }

        viewModel.calendars.observe(viewLifecycleOwner) {
            // Each emission ends the loading state and enables the button at full opacity. An
            // empty list relabels the button to match the connect branch of its click handler.
            binding.progressBar.isVisible = false
            binding.emptyText.isVisible = it.isEmpty()
            binding.bottomButton.isEnabled = true
            binding.bottomButton.alpha = 1f
            binding.bottomButton.text = if (it.isEmpty()) "Connect another account" else "Continue"
            adapter.setItems(it)
        }
    }

    /**
     * The sheet opens fully expanded.
     */
    override fun defaultState(): Int = STATE_EXPANDED
}
