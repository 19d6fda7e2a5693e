/*
 * Builds a profile settings hub: four rows each open a sub-settings screen, a back arrow closes
 * the screen, and a header shows the current viewer's avatar, name and email. The view model is
 * scoped to this activity through viewModels(), so it is created on first access and survives
 * configuration changes. onCreate forces light mode, inflates the binding, wires each row's label,
 * icon and click target, then calls updateWorkspaces and starts observing viewer.
 */
package com.obvolin.obvolin.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.ActivityProfileSettingsBinding
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.extensions.toPx
import com.obvolin.obvolin.ui.MainViewModel
import com.obvolin.obvolin.ui.settings.integrations.IntegrationsActivity
import com.obvolin.obvolin.ui.settings.preferences.PreferencesSettingsActivity
import com.obvolin.obvolin.ui.settings.security.SecuritySettingsActivity
import com.obvolin.obvolin.ui.settings.user.UserDetailsSettingsActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileSettingsActivity : Hilt_ProfileSettingsActivity() {

    /**
     * Assigned in onCreate before any listener or observer touches it, since reading an unassigned
     * lateinit property throws.
     */
    private lateinit var binding: ActivityProfileSettingsBinding

    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setDefaultNightMode sets the mode for the whole app, not only this screen, so every
        // later activity also opens in light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        binding = ActivityProfileSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each row is an included layout exposing root and title, so a row is clickable anywhere
        // on its surface.
        binding.myProfile.root.setOnClickListener {
            startActivity(Intent(this, UserDetailsSettingsActivity::class.java))
        }
        binding.myProfile.title.text = "My profile"
        binding.myProfile.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_settings_18dp, 0, 0, 0)

        binding.preferences.root.setOnClickListener {
            startActivity(Intent(this, PreferencesSettingsActivity::class.java))
        }
        binding.preferences.title.text = "Preferences"
        binding.preferences.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_preferences_20dp, 0, 0, 0)

        binding.security.root.setOnClickListener {
            startActivity(Intent(this, SecuritySettingsActivity::class.java))
        }
        binding.security.title.text = "Security"
        binding.security.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_security_21dp, 0, 0, 0)

        binding.integrations.root.setOnClickListener {
            startActivity(Intent(this, IntegrationsActivity::class.java))
        }
        binding.integrations.title.text = "Integrations"
        // Values are given in dp and converted with toPx, then truncated to Int because padding
        // and margins take whole pixels.
        binding.integrations.title.compoundDrawablePadding = 6.toPx().toInt()
        binding.integrations.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_integrations_24dp, 0, 0, 0)
        binding.integrations.title.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = 16.toPx().toInt()
        }

        binding.imageBack.setOnClickListener { finish() }

        viewModel.updateWorkspaces()
        // The observer is tied to this activity's lifecycle and refills all three header views on
        // each new viewer value.
        viewModel.viewer.observe(this) {
            binding.avatar.setAvatarImage(it.avatar, it.fullName)
            binding.name.text = it.fullName
            binding.email.text = it.email
        }
    }
}
