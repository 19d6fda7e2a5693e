/*
 * Shows the team-schedule step of signup and records the user's onboarding state as DemoCall when
 * it opens. Continue opens ScheduleMeetingActivity and passes on the name, email and company
 * extras this screen was started with. Skip goes straight to the finish screen and flags that
 * launch as coming from signup.
 */
package com.obvolin.obvolin.ui.workspace.create.setup

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.obvolin.obvolin.databinding.ActivitySetupTeamScheduleInfoBinding
import com.obvolin.obvolin.domain.UsersRepository
import com.obvolin.obvolin.type.UserOnboardingState
import com.obvolin.obvolin.ui.workspace.meeting.ScheduleMeetingActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TeamScheduleSetupActivity : Hilt_TeamScheduleSetupActivity() {
    @Inject lateinit var usersRepository: UsersRepository
    private lateinit var binding: ActivitySetupTeamScheduleInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This sets night mode for the whole app, not only for this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // The save runs without waiting, and its success and error handlers are empty. A failed
        // save is ignored, and the screen opens either way.
        usersRepository.updateOnboardingState(UserOnboardingState.DemoCall).subscribe({}, { })

        binding = ActivitySetupTeamScheduleInfoBinding.inflate(layoutInflater)
        val view = binding.root

        setContentView(view)

        binding.continueButton.setOnClickListener {
            val intent = Intent(this, ScheduleMeetingActivity::class.java)
            // Each extra is copied from the launching intent. If an extra is missing, null is
            // passed on.
            intent.putExtra("UserName", getIntent().getStringExtra("UserName"))
            intent.putExtra("UserEmail", getIntent().getStringExtra("UserEmail"))
            intent.putExtra("CompanyName", getIntent().getStringExtra("CompanyName"))
            startActivity(intent)
        }

        binding.skipButton.setOnClickListener {
            val intent = Intent(this, TeamScheduleSetupFinishActivity::class.java)
            // Readers must look up the key exactly as written here, "fromSingUp".
            intent.putExtra("fromSingUp", true)
            startActivity(intent)
        }
    }
}
