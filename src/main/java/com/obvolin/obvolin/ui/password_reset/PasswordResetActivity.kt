/*
 * Screen that takes an email address and asks PasswordResetViewModel to send a password reset
 * request. Each edit calls loginDataChanged, and the form state that comes back enables the submit
 * button. Submitting by the button or the keyboard Done action calls resetPassword. The view model
 * answers through verificationStatus, which either opens the confirmation screen and closes this
 * one or shows a shaken error message. errorStatus separately switches the email field between
 * normal and error styling.
 */
package com.obvolin.obvolin.ui.password_reset

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.ActivityResetPasswordBinding
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.ui.login.afterTextChanged
import com.obvolin.obvolin.ui.password_reset.requested.PasswordResetRequestedActivity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PasswordResetActivity : Hilt_PasswordResetActivity() {

    private lateinit var binding: ActivityResetPasswordBinding
    private val loginViewModel: PasswordResetViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)



        val username = binding.username
        val login = binding.login

        // Dimmed until a form state reports valid data; the observer below keeps alpha and
        // isEnabled in step.
        login.alpha = .5f
        loginViewModel.loginFormState.observe(this, Observer {
            // A null state is ignored, so the button keeps its last look.
            val loginState = it ?: return@Observer


            // disable login button unless the email is valid
            login.alpha = if (loginState.isDataValid) 1f else .5f
            login.isEnabled = loginState.isDataValid

        })


        username.requestFocus()
        // Focus and keyboard go to the email field so typing can start at once.
        username.showKeyboard(true)

        username.afterTextChanged {
            // Every edit hides the previous request error. Setting errorStatus to NONE makes the
            // observer below restore the normal field style before the input is validated again.
            binding.errorMessage.isVisible = false
            loginViewModel.errorStatus.value = ErrorType.NONE
            loginViewModel.loginDataChanged(
                username.text.toString(),
            )
        }

        username.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.errorMessage.isVisible = false
            }
        }

        // Returning false leaves the event unconsumed, so the IME can still run its default
        // handling after the request starts.
        username.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE ->
                    loginViewModel.resetPassword(
                        username.text.toString(),
                    )
            }
            false
        }

        binding.back.setOnClickListener {
            finish()
        }

        login.setOnClickListener {
            loginViewModel.resetPassword(username.text.toString())
        }

        loginViewModel.errorStatus.observe(this, { errorType ->
            binding.username.setBackgroundResource(R.drawable.bg_text_input)
            binding.usernameError.isVisible = false
            if (errorType == ErrorType.EMAIL_INCORRECT) {
                binding.username.setBackgroundResource(R.drawable.bg_text_input_error)
                binding.usernameError.text = "Email address is not valid"
                binding.usernameError.isVisible = true
            }
        })

        loginViewModel.verificationStatus.observe(this, { verificationStatus ->
            when (verificationStatus) {
                is VerificationStatus.Completed -> {
                    // The email is passed under the "email" extra. finish() then removes this
                    // screen, so Back does not return to the form.
                    startActivity(
                        Intent(
                            this,
                            PasswordResetRequestedActivity::class.java
                        ).apply {
                            putExtra("email", verificationStatus.email)
                        }
                    )
                    finish()
                }
                is VerificationStatus.Error -> {
                    showLoginFailed(verificationStatus.errorMessage)
                }
                // None means no request has finished yet, so nothing changes.
                VerificationStatus.None -> {}
            }
        })
    }

    /**
     * Shows the message and shakes it for 300 ms; the message hides again on the next edit or when
     * the email field regains focus.
     */
    private fun showLoginFailed(errorString: String) {
        binding.errorMessage.text = errorString
        binding.errorMessage.isVisible = true
        YoYo.with(Techniques.Shake)
            .duration(300)
            .playOn(binding.errorMessage)
    }

    private fun updateUiWithUser(model: Unit) {
        val welcome = getString(R.string.welcome)
        Toast.makeText(
            applicationContext,
            "Reset code has been sent",
            Toast.LENGTH_LONG
        ).show()
    }
}
