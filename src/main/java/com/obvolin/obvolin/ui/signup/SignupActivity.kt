/*
 * Runs a two-step sign-up screen: a data form (name, last name, email, password, terms checkbox,
 * social buttons) and a four-box code verification view, switched by observing the view model's
 * openScreen value. Text and checkbox edits call validateData and validateCode, which enable and
 * dim the two action buttons. The view model's errorStatus, errorMessage, resendTimeLeft and
 * verificationStatus drive field highlights, messages, the resend countdown and navigation. The
 * email field starts alone beside the social buttons; focusing it expands the full form, and Back
 * collapses it before leaving. Social login is delegated to LoginViewModel, which needs
 * onActivityResult forwarded to it.
 */
package com.obvolin.obvolin.ui.signup

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.ActivitySignupBinding
import com.obvolin.obvolin.extensions.clearFocusWithKeyboard
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.type.Oauth2LoginStatus
import com.obvolin.obvolin.type.Oauth2Provider
import com.obvolin.obvolin.ui.MainActivity
import com.obvolin.obvolin.ui.intro.IntroActivity
import com.obvolin.obvolin.ui.login.LoginViewModel
import com.obvolin.obvolin.ui.login.afterTextChanged
import com.obvolin.obvolin.ui.settings.integrations.InitialIntegrationsActivity
import com.obvolin.obvolin.ui.signup.avatar.UserAvatarActivity
import com.obvolin.obvolin.ui.task.showSecondDigit
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import dagger.hilt.android.AndroidEntryPoint

/**
 * Holds two view models: SignUpViewModel for the email flow and LoginViewModel for Facebook and
 * Google login, each observed separately in onCreate.
 */
@AndroidEntryPoint
class SignupActivity : Hilt_SignupActivity() {

    private lateinit var binding: ActivitySignupBinding

    private val viewModel: SignUpViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()

    /**
     * Rebuilt from binding on every read, so it is usable only after onCreate assigns binding;
     * list order is the digit order used when the code is joined.
     */
    private val numberTexts: List<EditText>
        get() = listOf(
            binding.verify.code1,
            binding.verify.code2,
            binding.verify.code3,
            binding.verify.code4
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the default night mode for the whole app, not just this screen, so later activities
        // also open in light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        binding = ActivitySignupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When true, the form is skipped: the passed email is shown, the CODE screen opens and a
        // new code is requested at once. The flag also makes Back open IntroActivity.
        val onlyCodeVerification = intent.getBooleanExtra("onlyCodeVerification", false)
        viewModel.onlyCodeVerification.value = onlyCodeVerification
        if (onlyCodeVerification) {
            binding.verify.confirmationEmail.setText(intent.getStringExtra("email"))
            viewModel.openScreen.value = Screen.CODE
            viewModel.resendCode()
        }

        binding.back.setOnClickListener {
            onBackPressed()
        }

        binding.fill.confirmationCheckbox.apply {
            text = Html.fromHtml("I agree with <a href=\"https://vendor.example/terms-of-service/\">Terms of Use</a> and <a href=\"https://vendor.example/privacy-policy/\">Privacy Policy</a>")
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.fill.signup.setOnClickListener {
            // Copies the typed email into the verify view before the request, so the code screen
            // shows the address the code went to.
            binding.verify.confirmationEmail.setText(binding.fill.username.text)

            viewModel.singUp(
                name = binding.fill.name.text.toString(),
                lastName = binding.fill.lastname.text.toString(),
                email = binding.fill.username.text.toString(),
                password = binding.fill.password.text.toString()
            )
        }

        binding.verify.verifyButton.setOnClickListener {
            // Joins the boxes in order, e.g. "1","2","3","4" gives "1234".
            viewModel.verify(numberTexts.joinToString("") { it.text.toString() })
        }

        // Auto-advance: a non-empty box clears the next box and focuses it, and the last box hides
        // the keyboard and submits. Clearing the next box fires its own listener with empty text,
        // which only reruns validateCode.
        numberTexts.forEachIndexed { index, editText ->
            editText.afterTextChanged { code ->
                validateCode()
                if (code.isNotEmpty()) {
                    if (numberTexts.size == index + 1) {
                        editText.clearFocus()
                        editText.showKeyboard(false)
                        viewModel.verify(numberTexts.joinToString("") { it.text.toString() })
                    } else {
                        numberTexts[index + 1].setText("")
                        numberTexts[index + 1].requestFocus()
                    }
                }
            }
            // Any delete key wipes all four boxes and refocuses the first, so the code is always
            // re-entered from the start; returning false leaves the event unconsumed.
            editText.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    numberTexts.forEach {
                        it.setText("")
                    }
                    numberTexts[0].requestFocus()
                }
                false
            }
        }

        // Both buttons start disabled at half opacity; only validateData and validateCode turn
        // them back on.
        binding.fill.signup.isEnabled = false
        binding.verify.verifyButton.isEnabled = false
        binding.fill.signup.alpha = 0.5f
        binding.verify.verifyButton.alpha = 0.5f

        // The checkbox is part of the validity check, so toggling it must re-run validateData.
        binding.fill.confirmationCheckbox.setOnCheckedChangeListener { _, _ ->
            binding.fill.errorMessage.visibility = View.GONE
            validateData()
        }

        // DATA and CODE are the only screens handled here; any other value leaves the views as
        // they are.
        viewModel.openScreen.observe(this) {
            when (it) {
                Screen.DATA -> showFillScreen()
                Screen.CODE -> showCodeScreen()
                else -> {}
            }
        }

        // The first state set that matches wins: enabled views get the blue color, and the negated
        // attribute matches disabled views, which get grey.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )

        val colors = intArrayOf(
            Color.parseColor("#0094FF"),
            Color.parseColor("#8C939F")
        )
        binding.verify.codeResendButton.setTextColor(ColorStateList(states, colors))


        binding.verify.codeResendButton.setOnClickListener {
            viewModel.resendCode()
        }
        // The value is in seconds: 75 gives minutes 1 and remainder 15, and the remainder is
        // passed through showSecondDigit before display. At 0 the button is enabled again.
        viewModel.resendTimeLeft.observe(this) {
            if (it == 0) {
                binding.verify.codeResendButton.text = "Send it again"
                binding.verify.codeResendButton.isEnabled = true
            } else {
                val minutes = it / 60
                val seconds = (it % 60).toString().showSecondDigit(true)
                binding.verify.codeResendButton.text = "Send it again in $minutes:$seconds"
                binding.verify.codeResendButton.isEnabled = false
            }
        }

        // COMPLETED opens the avatar screen with the username and a sign-up flag, then finishes so
        // Back cannot return here. ERROR clears the boxes and shakes them. PROGRESS disables the
        // verify button; it is re-enabled only when a later box edit runs validateCode.
        viewModel.verificationStatus.observe(this) {
            when (it) {
                VerificationStatus.COMPLETED -> startActivity(Intent(this, UserAvatarActivity::class.java).apply {
                    putExtra("name", viewModel.username.value)
                    putExtra("fromSingUp", true)
                }).also {
                    finish()
                }
                VerificationStatus.ERROR -> {
                    numberTexts.forEach {
                        it.setText("")
                    }
                    numberTexts[0].requestFocus()
                    YoYo.with(Techniques.Shake)
                        .duration(300)
                        .playOn(binding.verify.codeLayout)
                }
                VerificationStatus.PROGRESS -> {
                    binding.verify.verifyButton.isEnabled = false
                    binding.verify.verifyButton.alpha = 0.5f
                }
                else -> {}
            }
        }

        // An empty message hides the form error; any other text shows it with a short shake.
        viewModel.errorMessage.observe(this) {
            binding.fill.errorMessage.text = it
            if (it.isEmpty()) {
                binding.fill.errorMessage.visibility = View.GONE
            } else {
                binding.fill.errorMessage.visibility = View.VISIBLE
                YoYo.with(Techniques.Shake)
                    .duration(300)
                    .playOn(binding.fill.errorMessage)
            }
        }

        // Each field clears errorStatus only when the error is its own, so editing the name leaves
        // an email or password error in place.
        binding.fill.name.afterTextChanged {
            binding.fill.errorMessage.visibility = View.GONE
            if (viewModel.errorStatus.value == ErrorType.NAME_SHORT) {
                viewModel.errorStatus.value = ErrorType.NONE
            }
            validateData()
        }
        binding.fill.lastname.afterTextChanged {
            binding.fill.errorMessage.visibility = View.GONE
            if (viewModel.errorStatus.value == ErrorType.LASTNAME_SHORT) {
                viewModel.errorStatus.value = ErrorType.NONE
            }
            validateData()
        }
        binding.fill.name.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.fill.errorMessage.visibility = View.GONE
            }
        }
        binding.fill.lastname.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.fill.errorMessage.visibility = View.GONE
            }
        }
        binding.fill.username.afterTextChanged {
            binding.fill.errorMessage.visibility = View.GONE
            if (viewModel.errorStatus.value == ErrorType.EMAIL_INCORRECT) {
                viewModel.errorStatus.value = ErrorType.NONE
            }
            validateData()
        }
        // Focusing or tapping the email field expands the collapsed form into the full one.
        binding.fill.username.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.fill.errorMessage.visibility = View.GONE
                showFullEmailRegistration(true)
            }
        }
        binding.fill.username.setOnClickListener {
            showFullEmailRegistration(true)
        }
        binding.fill.password.afterTextChanged {
            binding.fill.errorMessage.visibility = View.GONE
            if (viewModel.errorStatus.value == ErrorType.PASSWORD_IS_SHORT) {
                viewModel.errorStatus.value = ErrorType.NONE
            }
            validateData()
        }
        // Leaving email for password checks the email. An empty email is not flagged, and a
        // non-empty invalid one sets EMAIL_INCORRECT through the errorStatus observer.
        binding.fill.password.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.fill.errorMessage.visibility = View.GONE
                val email = binding.fill.username.text.toString()
                if (email.isNotEmpty()) {
                    if (!viewModel.isEmailValid(email)) {
                        viewModel.errorStatus.value = ErrorType.EMAIL_INCORRECT
                    }
                }
            }
        }

        // Every change first resets all four fields to the normal background and hides their
        // messages, then marks only the field named by the new status. At most one field error
        // shows at a time.
        viewModel.errorStatus.observe(this) {
            validateData()
            binding.fill.name.setBackgroundResource(R.drawable.bg_text_input)
            binding.fill.lastname.setBackgroundResource(R.drawable.bg_text_input)
            binding.fill.username.setBackgroundResource(R.drawable.bg_text_input)
            binding.fill.password.setBackgroundResource(R.drawable.bg_text_input)

            binding.fill.nameError.visibility = View.GONE
            binding.fill.lastnameError.visibility = View.GONE
            binding.fill.usernameError.visibility = View.GONE
            binding.fill.passwordError.visibility = View.GONE

            when (it) {
                ErrorType.NAME_SHORT -> {
                    binding.fill.name.setBackgroundResource(R.drawable.bg_text_input_error)
                    binding.fill.nameError.text = "First name should be more than 2 symbols"
                    binding.fill.nameError.visibility = View.VISIBLE
                }
                ErrorType.LASTNAME_SHORT -> {
                    binding.fill.lastname.setBackgroundResource(R.drawable.bg_text_input_error)
                    binding.fill.lastnameError.text = "Last name should be more than 2 symbols"
                    binding.fill.lastnameError.visibility = View.VISIBLE
                }
                ErrorType.EMAIL_INCORRECT -> {
                    binding.fill.username.setBackgroundResource(R.drawable.bg_text_input_error)
                    binding.fill.usernameError.text = "Email address is not valid"
                    binding.fill.usernameError.visibility = View.VISIBLE
                }
                ErrorType.PASSWORD_IS_SHORT -> {
                    binding.fill.password.setBackgroundResource(R.drawable.bg_text_input_error)
                    binding.fill.passwordError.text = "Password must be at least 6 symbols"
                    binding.fill.passwordError.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
        // Both buttons pass this activity to the login view model, whose result arrives through
        // onActivityResult and loginResult.
        binding.fill.facebookButton.setOnClickListener {
            loginViewModel.loginSocial(this, Oauth2Provider.Facebook)
        }
        binding.fill.googleButton.setOnClickListener {
            loginViewModel.loginSocial(this, Oauth2Provider.Google)
        }

        // A null result is ignored, and an error is shown as a toast. On success the task is
        // cleared: a SignUp status goes to InitialIntegrationsActivity, anything else to
        // MainActivity, and RESULT_OK is returned to the caller.
        loginViewModel.loginResult.observe(this) {
            if (it == null) {
                return@observe
            }

            it.error?.let {
                Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
            }

            it.success?.let {
                startActivity(
                    Intent(
                        this,
                        if (it.loginStatus == Oauth2LoginStatus.SignUp) InitialIntegrationsActivity::class.java else MainActivity::class.java
                    ).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                )
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    }

    /**
     * Does nothing if the form is already in the requested state. Visibility switches at once, but
     * focus, keyboard and checkbox changes run 350 ms later. Unchecking the terms box on collapse
     * fires its listener, which hides the form error and re-runs validateData.
     */
    private fun showFullEmailRegistration(full: Boolean) {
        if (isFullEmailRegistrationShown() == full) {
            return
        }
        Log.d("VVVV", "gggg")
        if (full) {
            binding.fill.username.postDelayed({
                binding.fill.username.requestFocus()
                binding.fill.username.showKeyboard(true)
                binding.fill.username.setCursorVisible(true)
            }, 350)
        } else {
            binding.fill.username.postDelayed({
                binding.fill.username.clearFocusWithKeyboard()
                binding.fill.confirmationCheckbox.isChecked = false
            }, 350)
        }

        // Full mode shows the four form inputs and hides the social buttons and email subheader;
        // collapsed mode does the reverse.
        binding.fill.name.visibility = if (full) View.VISIBLE else View.GONE
        binding.fill.lastname.visibility = if (full) View.VISIBLE else View.GONE
        binding.fill.password.visibility = if (full) View.VISIBLE else View.GONE
        binding.fill.confirmationCheckbox.visibility = if (full) View.VISIBLE else View.GONE

        binding.fill.facebookButton.visibility = if (full) View.GONE else View.VISIBLE
        binding.fill.googleButton.visibility = if (full) View.GONE else View.VISIBLE
        binding.fill.emailSubehader.visibility = if (full) View.GONE else View.VISIBLE
        // Collapsing also hides the per-field messages, which the visibility switches above leave
        // untouched.
        if (!full) {
            binding.fill.usernameError.visibility = View.GONE
            binding.fill.passwordError.visibility = View.GONE
            binding.fill.nameError.visibility = View.GONE
            binding.fill.lastnameError.visibility = View.GONE
        }
    }

    /**
     * Sign-up is enabled only if the view model accepts all four values and the terms box is
     * checked; either failing dims the button to 0.5.
     */
    private fun validateData() {

        val valid = viewModel.isDataValid(
            name = binding.fill.name.text.toString(),
            lastName = binding.fill.lastname.text.toString(),
            email = binding.fill.username.text.toString(),
            password = binding.fill.password.text.toString(),
        ) && binding.fill.confirmationCheckbox.isChecked

        binding.fill.signup.isEnabled = valid
        binding.fill.signup.alpha = if (valid) 1f else 0.5f
    }

    /**
     * Valid only when all four boxes hold text; an empty list would count as valid, but the list
     * always has four entries.
     */
    private fun validateCode() {
        val valid = numberTexts.all { it.text.isNotEmpty() }
        binding.verify.verifyButton.isEnabled = valid
        binding.verify.verifyButton.alpha = if (valid) 1f else 0.5f
    }

    /**
     * Clearing the boxes fires their listeners, so validateCode disables the verify button before
     * the screen appears.
     */
    private fun showCodeScreen() {
        numberTexts.forEach {
            it.setText("")
        }

        // The form slides left by its own width while fading out, and is set GONE only when the
        // animation ends.
        val fillView = binding.fill.root
        fillView.animate()
            .translationX(-fillView.width.toFloat())
            .alpha(0f)
            .withEndAction {
                fillView.visibility = View.GONE
            }

        val verifyView = binding.verify.root

        // The verify view starts one form-width to the right and transparent, so it slides in from
        // the right as the form leaves.
        verifyView.apply {
            alpha = 0f
            translationX = fillView.width.toFloat()
            visibility = View.VISIBLE
        }

        verifyView.animate()
            .translationX(0f)
            .alpha(1f)
            .withEndAction {
                // Focus and keyboard are requested after the slide ends, and showKeyboard is
                // called again on a posted runnable as a second attempt once the view is laid out.
                numberTexts[0].requestFocus()
                numberTexts[0].showKeyboard(true)
                numberTexts[0].post {
                    numberTexts[0].showKeyboard(true)
                }
            }
    }

    /**
     * Reverses showCodeScreen: the form returns to offset 0 at full opacity, and the verify view
     * slides right by its width and is set GONE when done.
     */
    private fun showFillScreen() {
        val fillView = binding.fill.root

        fillView.visibility = View.VISIBLE

        fillView.animate()
            .translationX(0f)
            .alpha(1f)
            .withEndAction {

            }
        val verifyView = binding.verify.root
        verifyView.animate()
            .translationX(verifyView.width.toFloat())
            .alpha(0f)
            .withEndAction {
                verifyView.visibility = View.GONE
            }
    }

    /**
     * The name field's visibility marks the expanded state, but it counts only while the DATA
     * screen is open.
     */
    private fun isFullEmailRegistrationShown(): Boolean {
        if (viewModel.openScreen.value == Screen.DATA) {
            if (binding.fill.name.visibility == View.VISIBLE) {
                return true
            }
        }
        return false
    }

    /**
     * Back first collapses an expanded form. Otherwise it logs out through the view model, opens
     * IntroActivity when only code verification was shown, and finishes.
     */
    override fun onBackPressed() {
        if (isFullEmailRegistrationShown()) {
            showFullEmailRegistration(false)
            return
        }
        viewModel.logout()
        if (viewModel.onlyCodeVerification.value == true) {
            startActivity(Intent(this, IntroActivity::class.java))
        }
        finish()
    }

    /**
     * Results must reach the login view model so it can complete a Facebook or Google login
     * started by loginSocial.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loginViewModel.onActivityResult(requestCode, resultCode, data)
    }

}
