/*
 * Runs the login screen: it wires the username and password fields, the login, back,
 * reset-password and social buttons to LoginViewModel, and renders the view model's LiveData back
 * onto the views. Each edit or focus change goes to the view model, which publishes a form state
 * that enables the login button, an error type that marks one field, and a login result. A failed
 * result shows a shaking message. A successful result opens initial setup after a sign-up, or the
 * main screen otherwise, in a fresh task, and then notifies ViewerRepository's subject.
 */
package com.obvolin.obvolin.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatDelegate
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.ActivityLoginBinding
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.type.Oauth2LoginStatus
import com.obvolin.obvolin.type.Oauth2Provider
import com.obvolin.obvolin.ui.MainActivity
import com.obvolin.obvolin.ui.password_reset.PasswordResetActivity
import com.obvolin.obvolin.ui.settings.initial_setup.InitialSetupSettingsActivity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    private lateinit var binding: ActivityLoginBinding
    private val loginViewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This sets the night mode for the whole app, not just this screen, so every later
        // activity also renders in light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val username = binding.username
        val password = binding.password
        val login = binding.login


        // The button starts dimmed before any form state arrives; the observer below then keeps
        // alpha and enabled in step, at 1 when the data is valid and 0.5 when it is not.
        login.alpha = 0.5f
        loginViewModel.loginFormState.observe(this,
            Observer { loginFormState ->
                if (loginFormState == null) return@Observer
                login.alpha = if (loginFormState.isDataValid) 1f else 0.5f
                login.isEnabled = loginFormState.isDataValid
            })

        // Each emission first resets both fields to the normal look and hides both error labels,
        // then marks at most one field, so setting NONE or any unlisted type just clears them.
        loginViewModel.errorStatus.observe(this,
            Observer { errorState ->

                binding.username.setBackgroundResource(R.drawable.bg_text_input)
                binding.password.setBackgroundResource(R.drawable.bg_text_input)

                binding.usernameError.visibility = View.GONE
                binding.passwordError.visibility = View.GONE

                when (errorState) {
                    ErrorType.EMAIL_INCORRECT -> {
                        binding.username.setBackgroundResource(R.drawable.bg_text_input_error)
                        binding.usernameError.text = "Email address is not valid"
                        binding.usernameError.visibility = View.VISIBLE
                    }
                    ErrorType.PASSWORD_IS_SHORT -> {
                        binding.password.setBackgroundResource(R.drawable.bg_text_input_error)
                        binding.passwordError.text = "Password should be more than 6 symbols"
                        binding.passwordError.visibility = View.VISIBLE
                    }
                    else -> {

                    }
                }
            })


        loginViewModel.loginResult.observe(this,
            Observer { loginResult ->
                if (loginResult == null) return@Observer
                loginResult.error?.let {
                    showLoginFailed(it)
                }
                loginResult.success?.let {
                    binding.errorMessage.visibility = View.GONE
                    // If signed up as a new user, redirect to the initial setup activity
                    // Otherwise, redirect to the main activity
                    username.showKeyboard(false)
                    // Only an Oauth2LoginStatus.SignUp result goes to initial setup; every other
                    // status opens MainActivity.
                    val activityIntent =
                        if (loginResult.success.loginStatus == Oauth2LoginStatus.SignUp)
                            InitialSetupSettingsActivity::class.java
                        else
                            MainActivity::class.java
                    val intent = Intent(this, activityIntent)
                    // Clearing the task makes the new screen the only one on the back stack, so
                    // Back cannot return to login or to anything opened before it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    this.startActivity(intent)
                    setResult(Activity.RESULT_OK)
                    this.finish()

                    // This still runs after finish(), because finish() only schedules the activity
                    // to close; it pushes Unit to the viewer subject once login has succeeded.
                    ViewerRepository.UPDATE_VIEWER_SUBJECT.onNext(Unit)
                }
            })

        binding.resetPassword.setOnClickListener {
            startActivity(Intent(this, PasswordResetActivity::class.java))
        }

        username.afterTextChanged {
            binding.errorMessage.visibility = View.GONE
            // Only an email error is cleared here, so a password error shown at the same time
            // stays until the password itself is edited.
            if (loginViewModel.errorStatus.value == ErrorType.EMAIL_INCORRECT)
                loginViewModel.errorStatus.value = ErrorType.NONE
            loginViewModel.loginDataChanged(
                username.text.toString(),
                password.text.toString()
            )
        }

        binding.username.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                binding.errorMessage.visibility = View.GONE
        }

        binding.errorMessage.visibility = View.GONE

        password.afterTextChanged {

            if (loginViewModel.errorStatus.value == ErrorType.PASSWORD_IS_SHORT)
                loginViewModel.errorStatus.value = ErrorType.NONE

            loginViewModel.loginDataChanged(
                username.text.toString(),
                password.text.toString()
            )
        }

        password.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {

                binding.errorMessage.visibility = View.GONE
                // The email is checked when focus moves to the password field, and only if
                // something was typed, so an empty username never shows the invalid-email error.
                if (username.text.toString().isNotEmpty()) {
                    if (!loginViewModel.isUserNameValid(username.text.toString()))
                        loginViewModel.errorStatus.value = ErrorType.EMAIL_INCORRECT
                }
            }
        }

        password.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                loginViewModel.login(
                    username.text.toString(),
                    password.text.toString()
                )
            }
            // Returning false leaves the action unconsumed, so the keyboard's default Done
            // handling still runs after the login call.
            false
        }

        binding.back.setOnClickListener {
            finish()
        }

        login.setOnClickListener {
            loginViewModel.login(username.text.toString(), password.text.toString())
        }

        binding.facebookButton.setOnClickListener {
            loginViewModel.loginSocial(this, Oauth2Provider.Facebook)
        }

        binding.googleButton.setOnClickListener {
            loginViewModel.loginSocial(this, Oauth2Provider.Google)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is passed to the view model, which loginSocial received this activity for, so
        // the social provider's sign-in can finish and post to loginResult.
        loginViewModel.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * This shows the server or view-model message above the form and shakes it for 300 ms; the
     * message is hidden again on the next username edit or focus.
     */
    private fun showLoginFailed(errorString: String) {
        binding.errorMessage.text = errorString
        binding.errorMessage.visibility = View.VISIBLE
        val animator = YoYo
            .with(Techniques.Shake)
            .duration(300)
        animator.playOn(binding.errorMessage)
    }
}
