/*
 * Runs a password-change screen with current, new and confirm fields and a bottom button that
 * sends all three texts to the view model's changePassword. Two view-model streams drive the UI:
 * changeStatus shows a progress dialog, a success message or an error text, and errorStatus
 * highlights the field that failed a check. Editing any field sets errorStatus back to NONE and
 * calls validateData, which enables the button only when every field is filled and no error is
 * pending. A field error therefore keeps the button disabled until the user edits a field again.
 */
package com.obvolin.obvolin.ui.settings.security

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.ActivitySettingsSecurityBinding
import com.obvolin.obvolin.ui.login.afterTextChanged
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SecuritySettingsActivity : Hilt_SecuritySettingsActivity() {
    lateinit var binding: ActivitySettingsSecurityBinding
    private val viewModel: SecuritySettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This sets the night mode for the whole app process, not just this screen, so the light
        // theme also applies to activities opened afterwards.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = ActivitySettingsSecurityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imageBack.setOnClickListener {
            finish()
        }

        // The button starts disabled and dimmed, and validateData keeps it in step with the fields
        // from here on; 0.5 alpha always goes with the disabled state.
        binding.bottomButton.isEnabled = false
        binding.bottomButton.alpha = 0.5f

        // Focusing any of the three fields hides both the error and the success message so an old
        // result does not stay beside new input.
        binding.currentPassword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.errorMessage.visibility = View.GONE
            }
            if (hasFocus) {
                binding.successMessage.visibility = View.GONE
            }
        }

        // Setting NONE here clears a field error from the last attempt, so validateData can enable
        // the button again once all three fields are filled.
        binding.currentPassword.afterTextChanged {
            viewModel.errorStatus.value = ErrorType.NONE
            binding.errorMessage.visibility = View.GONE
            binding.successMessage.visibility = View.GONE
            validateData()
        }

        binding.newPassword.afterTextChanged {
            viewModel.errorStatus.value = ErrorType.NONE
            binding.errorMessage.visibility = View.GONE
            binding.successMessage.visibility = View.GONE
            validateData()
        }

        binding.newPassword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.errorMessage.visibility = View.GONE
            }
            if (hasFocus) {
                binding.successMessage.visibility = View.GONE
            }
        }

        binding.newPasswordConfirm.afterTextChanged {
            viewModel.errorStatus.value = ErrorType.NONE
            binding.errorMessage.visibility = View.GONE
            binding.successMessage.visibility = View.GONE
            validateData()
        }

        binding.newPasswordConfirm.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.errorMessage.visibility = View.GONE
            }
            if (hasFocus) {
                binding.successMessage.visibility = View.GONE
            }
        }

        // This is a local variable captured by both observers below, so the ON_DESTROY observer
        // can dismiss whichever dialog is open and keep it from outliving the activity's window.
        var progressDialog: ProgressDialog? = null
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) progressDialog?.dismiss()
        })
        viewModel.changeStatus.observe(this) { status ->
            when (status) {
                ChangePasswordStatus.Progress -> {
                    // Each Progress status opens a new dialog and overwrites the reference, so
                    // only the latest dialog can be dismissed later.
                    progressDialog = ProgressDialog.show(this, "", "Loading. Please wait...", true)
                }

                ChangePasswordStatus.Completed -> {
                    progressDialog?.dismiss()
                    binding.successMessage.visibility = View.VISIBLE
                }

                is ChangePasswordStatus.Error -> {
                    progressDialog?.dismiss()
                    binding.errorMessage.text = status.errorMessage
                    binding.errorMessage.visibility = View.VISIBLE
                }

                // None only closes a running dialog and leaves the messages as they are.
                ChangePasswordStatus.None -> {
                    progressDialog?.dismiss()
                }

                else -> {}
            }
        }

        // Both fields go back to the normal background and both error labels are hidden first, so
        // only the error for the current status is shown.
        viewModel.errorStatus.observe(this) { status ->
            binding.newPassword.setBackgroundResource(R.drawable.bg_text_input)
            binding.newPasswordConfirm.setBackgroundResource(R.drawable.bg_text_input)
            binding.newPasswordError.visibility = View.GONE
            binding.newPasswordConfirmError.visibility = View.GONE
            when (status) {
                ErrorType.NEW_PASSWORD_MATCHES_OLD -> {
                    binding.newPassword.setBackgroundResource(R.drawable.bg_text_input_error)
                    binding.newPasswordError.text = "New password matches the old password"
                    binding.newPasswordError.visibility = View.VISIBLE
                }
                ErrorType.NEW_PASSWORD_IS_SHORT -> {
                    binding.newPassword.setBackgroundResource(R.drawable.bg_text_input_error)
                    binding.newPasswordError.text = "Password should be more than 6 symbols"
                    binding.newPasswordError.visibility = View.VISIBLE
                }
                ErrorType.PASSWORDS_DO_NOT_MATCH -> {
                    binding.newPasswordConfirm.setBackgroundResource(R.drawable.bg_text_input_error)
                    binding.newPasswordConfirmError.text = "Passwords do not match"
                    binding.newPasswordConfirmError.visibility = View.VISIBLE
                }
                else -> {}
            }
            // When the status is not NONE, this call disables the button while the error stays on
            // screen.
            validateData()
        }

        // The raw text of all three fields is passed as is; this class runs no checks on it before
        // the call.
        binding.bottomButton.setOnClickListener {
            val oldPassword = binding.currentPassword.text.toString()
            val newPassword = binding.newPassword.text.toString()
            val newPasswordConfirm = binding.newPasswordConfirm.text.toString()
            viewModel.changePassword(
                oldPassword,
                newPassword,
                newPasswordConfirm
            )
        }
    }

    /**
     * The button is enabled only when all three fields have text and errorStatus is NONE. For
     * example, if all fields are filled but the status is PASSWORDS_DO_NOT_MATCH, isEnabled is
     * false and the alpha becomes 0.5.
     */
    private fun validateData() {
        val isEnabled =
            binding.currentPassword.text.isNotEmpty() && binding.newPassword.text.isNotEmpty() && binding.newPasswordConfirm.text.isNotEmpty() && viewModel.errorStatus.value == ErrorType.NONE
        binding.bottomButton.isEnabled = isEnabled
        binding.bottomButton.alpha = if (isEnabled) 1.0f else 0.5f
    }
}
