/*
 * Shows a confirmation screen with the email address taken from the launching intent's "email"
 * extra, and closes when the back button is tapped.
 */
package com.obvolin.obvolin.ui.password_reset.requested

import android.os.Bundle
import com.obvolin.obvolin.databinding.ActivityPasswordResetRequestedBinding
import com.obvolin.obvolin.extensions.showKeyboard
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PasswordResetRequestedActivity : Hilt_PasswordResetRequestedActivity() {

    private lateinit var binding: ActivityPasswordResetRequestedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasswordResetRequestedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.showKeyboard(false)
        binding.back.setOnClickListener {
            finish()
        }
        // A missing extra shows empty text instead of failing on null.
        binding.confirmationEmail.text = intent.getStringExtra("email") ?: ""
    }
}
