/*
 * Ends signup: on open it records the DemoVideo onboarding state. On continue it marks onboarding
 * Completed and opens MainActivity in a new task, which leaves none of the setup screens behind.
 */
package com.obvolin.obvolin.ui.workspace.create.setup

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.obvolin.obvolin.databinding.ActivitySetupTeamScheduleFinishBinding
import com.obvolin.obvolin.domain.UsersRepository
import com.obvolin.obvolin.type.UserOnboardingState
import com.obvolin.obvolin.ui.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TeamScheduleSetupFinishActivity : Hilt_TeamScheduleSetupFinishActivity() {
    @Inject lateinit var usersRepository: UsersRepository
    private lateinit var binding: ActivitySetupTeamScheduleFinishBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Errors from this save are discarded, and the layout is built without waiting for the
        // save to finish.
        usersRepository.updateOnboardingState(UserOnboardingState.DemoVideo).subscribe({}, { })

        binding = ActivitySetupTeamScheduleFinishBinding.inflate(layoutInflater)
        val view = binding.root

        setContentView(view)

        binding.continueButton.setOnClickListener {
            // Completed is sent without waiting for the result, so MainActivity may start before
            // the save finishes.
            usersRepository.updateOnboardingState(UserOnboardingState.Completed).subscribe({}, { })
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("fromSingUp", true)
            // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so
            // Back from MainActivity cannot return to setup.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            this.finish()
        }
    }
}
