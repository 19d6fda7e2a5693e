/*
 * Runs the first team setup question. On start it records the HasTeamQuestion onboarding state.
 * The user then picks one of two option views as a yes/no answer, held in a local flag that the
 * click lambdas share. Continue reads that flag: yes moves on to TeamQuestion2Activity, while no
 * records Completed and opens MainActivity as a fresh task.
 */
package com.obvolin.obvolin.ui.workspace.create.setup

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.ActivitySetupTeamQuestion1Binding
import com.obvolin.obvolin.domain.UsersRepository
import com.obvolin.obvolin.type.UserOnboardingState
import com.obvolin.obvolin.ui.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TeamQuestion1Activity: Hilt_TeamQuestion1Activity() {
    private lateinit var binding: ActivitySetupTeamQuestion1Binding

    @Inject
    lateinit var usersRepository: UsersRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This sets the default night mode for the whole app process, not only this screen, so
        // later activities also start in light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        val userOnboardingState = UserOnboardingState.HasTeamQuestion
        // The update is subscribed with empty handlers, so the screen goes on at once without
        // waiting for its result.
        usersRepository.updateOnboardingState(userOnboardingState).subscribe({}, {})
        binding = ActivitySetupTeamQuestion1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // The "weekStartMonday" option answers yes, "weekStartSunday" answers no
        var hasTeam = false
        val context = this
        binding.continueButton.setOnClickListener {
            val nextPage = if (hasTeam) TeamQuestion2Activity::class.java else MainActivity::class.java
            val intent = Intent(context, nextPage )
            if (!hasTeam){
                usersRepository.updateOnboardingState(UserOnboardingState.Completed).subscribe({}, {})
                // Clearing the task drops the setup screens from the back stack, so Back from
                // MainActivity does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            startActivity(intent)
        }

        binding.weekStartMonday.setOnClickListener {
            setChecked(binding.weekStartMonday, true)
            setChecked(binding.weekStartSunday, false)
            hasTeam = true
            enableNextButton()
        }

        binding.weekStartSunday.setOnClickListener {
            setChecked(binding.weekStartMonday, false)
            setChecked(binding.weekStartSunday, true)
            hasTeam =false
            enableNextButton()
        }
    }

    private fun enableNextButton(){
        binding.continueButton.isEnabled = true
        binding.continueButton.alpha = 1f
    }

    /**
     * Text colour and background change together, so the picked option shows white text on the
     * checked drawable and the other shows black on the plain one.
     */
    private fun setChecked(textView: TextView, checked: Boolean){
        if (checked){
            textView.setTextColor(Color.WHITE)
            textView.setBackgroundResource(R.drawable.bg_text_input_checked)
        } else {
            textView.setTextColor(Color.BLACK)
            textView.setBackgroundResource(R.drawable.bg_text_input)
        }
    }

}
