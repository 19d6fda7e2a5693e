/*
 * Runs the onboarding step where the user links calendar integrations before moving on to initial
 * settings. On creation it signals the viewer update subject, sets the onboarding state to
 * Integration, and wires the Google calendar button to open either an account picker or the view
 * model's connect flow. The loading and creation statuses share one progress dialog, and both
 * reset to None after showing an error toast. Calendar events from the view model open a calendar
 * dialog or start a connection, and activity results are forwarded to the view model.
 */
package com.obvolin.obvolin.ui.settings.integrations

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.databinding.ActivityInitialIntegrationsBinding
import com.obvolin.obvolin.domain.UsersRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.type.UserOnboardingState
import com.obvolin.obvolin.ui.settings.initial_setup.InitialSetupSettingsActivity
import com.obvolin.obvolin.ui.settings.integrations.calendars.GoogleCalendarsDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InitialIntegrationsActivity : Hilt_InitialIntegrationsActivity() {
    private val viewModel: IntegrationsViewModel by viewModels()

    @Inject
    lateinit var usersRepository: UsersRepository
    private lateinit var binding : ActivityInitialIntegrationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        ViewerRepository.UPDATE_VIEWER_SUBJECT.onNext(Unit)
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Both callbacks are empty, so neither the outcome nor an error of this update affects the
        // screen.
        usersRepository.updateOnboardingState(
            UserOnboardingState.Integration
        ).subscribe({

        }, {

        })


        binding = ActivityInitialIntegrationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.continueButton.setOnClickListener {
            goToInitialSettings()
        }


        binding.googleCalendar.setOnClickListener {
            val calendars = viewModel.linkedAccounts.value
            // A null or empty list starts the connect flow, while one or more linked accounts
            // opens the picker dialog.
            if (calendars.isNullOrEmpty().not()) {
                GoogleIntegrationsDialog()
                    .show(supportFragmentManager, "SelectGoogleAccount")
            } else {
                viewModel.connectCalendar(this)
            }
        }

        // A single reference is shared by both status observers, and each Progress replaces it.
        // The lifecycle observer dismisses the current dialog on destroy so its window does not
        // outlive the activity.
        var progressDialog: ProgressDialog? = null
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) progressDialog?.dismiss()
        })
        viewModel.loadingStatus.observe(this) { status ->
            when (status) {
                is MutationStatus.None -> {
                    progressDialog?.dismiss()
                }
                is MutationStatus.Progress -> {
                    progressDialog = ProgressDialog.show(this, "", "Loading. Please wait...", true)
                }
                is MutationStatus.Completed -> {
                    progressDialog?.dismiss()
                }
                is MutationStatus.Error -> {
                    progressDialog?.dismiss()
                    Toast.makeText(this, status.errorMessage, Toast.LENGTH_SHORT).show()
                    // Setting None runs this observer again, which only dismisses the dialog. A
                    // re-attached observer then receives None instead of the error, so the toast
                    // is not repeated.
                    viewModel.loadingStatus.value = MutationStatus.None
                }
            }
        }

        viewModel.creationStatus.observe(this) { status ->
            when (status) {
                is MutationStatus.None -> {
                    progressDialog?.dismiss()
                }
                is MutationStatus.Progress -> {
                    progressDialog = ProgressDialog.show(this, "", "Loading. Please wait...", true)
                }
                is MutationStatus.Completed -> {
                    progressDialog?.dismiss()
                    // A completed creation leaves the screen the same way the continue button
                    // does.
                    goToInitialSettings()
                }
                is MutationStatus.Error -> {
                    progressDialog?.dismiss()
                    Toast.makeText(this, status.errorMessage, Toast.LENGTH_SHORT).show()
                    viewModel.creationStatus.value = MutationStatus.None
                }
            }
        }

        viewModel.openCalendars.observe(this) {
            val content = it.getContentIfNotHandled()
            // A null content shows nothing, and the pair's first and second values are passed to
            // the dialog unchanged.
            content?.let {
                GoogleCalendarsDialog(
                    content.first,
                    content.second
                ).show(
                    supportFragmentManager,
                    "UpdateAvailabe"
                )
            }

        }

        viewModel.openCalendarCreation.observe(this) {
            val content = it.getContentIfNotHandled()
            content?.let {
                // The pair becomes the arguments to createConnection, and its progress and result
                // arrive through the creationStatus observer above.
                viewModel.createConnection(content.first, content.second)
            }
        }
    }

    private fun goToInitialSettings() {
        startActivity(Intent(this, InitialSetupSettingsActivity::class.java))
        // Finishing removes this screen from the back stack, so Back from initial settings does
        // not return here.
        finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on whatever its request or result code, so any filtering happens
        // in the view model.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

}
