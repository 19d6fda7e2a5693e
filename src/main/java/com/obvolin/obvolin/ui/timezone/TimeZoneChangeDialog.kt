/*
 * Shows a bottom sheet that compares an old and a new time zone and lets the user switch to the
 * new one. Confirming asks PreferencesSettingsViewModel to change the zone. The sheet then follows
 * that view model's mutationStatus: it shows a blocking progress dialog while the change runs,
 * closes on success and shows a toast on error. If either zone is missing, the sheet closes at
 * once.
 */
package com.obvolin.obvolin.ui.timezone

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.databinding.TimeZoneChangeDialogBinding
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.getTimeAndOffsetString
import com.obvolin.obvolin.extensions.name
import com.obvolin.obvolin.ui.settings.preferences.PreferencesSettingsViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import java.util.TimeZone
import javax.inject.Inject

@AndroidEntryPoint
class TimeZoneChangeDialog(
    val previousTimeZone: TimeZone? = null,
    val newTimeZone: TimeZone? = null
) : Hilt_TimeZoneChangeDialog() {

    @Inject
    lateinit var viewerRepository: ViewerRepository

    private val viewModel: PreferencesSettingsViewModel by viewModels()

    /**
     * Opens the sheet fully expanded rather than peeking.
     */
    override fun defaultState(): Int {
        return BottomSheetBehavior.STATE_EXPANDED
    }

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TimeZoneChangeDialogBinding {
        return TimeZoneChangeDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(
            resources.getColor(android.R.color.transparent)
        )
        if (previousTimeZone != null && newTimeZone != null) {
            with(binding) {
                oldZoneTime.text = previousTimeZone.name()
                oldZoneTimeOffset.text = previousTimeZone.getTimeAndOffsetString()

                newZoneTime.text = newTimeZone.name()
                newZoneTimeOffset.text = newTimeZone.getTimeAndOffsetString()

                positiveButton.setOnClickListener {
                    // Passes only the zone id; the view model does the work and reports back
                    // through mutationStatus.
                    viewModel.changeTimeZone(newTimeZone.id)

                }
                negativeButton.setOnClickListener {
                   dismissAllowingStateLoss()
                }
            }

            // Kept outside the observer so every status branch and the destroy hook can reach the
            // dialog currently shown.
            var progressDialog : android.app.ProgressDialog? = null
            // Dismisses any progress dialog still open when the view is destroyed, so it does not
            // outlive the sheet.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    progressDialog?.dismiss()
                }
            })
            viewModel.mutationStatus.observe(this) {
                when (it) {
                    MutationStatus.Completed -> {
                        progressDialog?.dismiss()
                        dismissAllowingStateLoss()
                    }
                    MutationStatus.Progress -> {
                        // The dialog has no title, shows an indeterminate spinner and stays up
                        // until a later status dismisses it.
                        progressDialog = android.app.ProgressDialog.show(context, "", "Loading. Please wait...", true);
                    }
                    is MutationStatus.Error -> {
                        progressDialog?.dismiss()
                        // Keeps the sheet open after the toast, so the user can try again or
                        // cancel.
                        Toast.makeText(context, it.errorMessage, Toast.LENGTH_SHORT).show()
                    }
                    MutationStatus.None -> {
                        progressDialog?.dismiss()
                    }
                }
            }
        }else{
            dismissAllowingStateLoss()
        }


    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
