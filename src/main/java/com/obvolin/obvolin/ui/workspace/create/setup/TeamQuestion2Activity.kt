/*
 * Runs the second team setup question, which records the Completed onboarding state as soon as it
 * opens. As in the first question, two option layouts set a shared local yes/no flag and unlock
 * the continue button. Yes opens CreateWorkspaceActivity and no opens MainActivity as a fresh
 * task, with a true "fromSingUp" extra passed either way. Option highlighting works on layouts and
 * recolours their text children.
 */
package com.obvolin.obvolin.ui.workspace.create.setup

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.children
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.ActivitySetupTeamQuestion2Binding
import com.obvolin.obvolin.domain.UsersRepository
import com.obvolin.obvolin.type.UserOnboardingState
import com.obvolin.obvolin.ui.MainActivity
import com.obvolin.obvolin.ui.workspace.create.CreateWorkspaceActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TeamQuestion2Activity: Hilt_TeamQuestion2Activity() {
    private lateinit var binding: ActivitySetupTeamQuestion2Binding

    @Inject
    lateinit var usersRepository: UsersRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        val userOnboardingState = UserOnboardingState.Completed
        // Onboarding is marked Completed here before any answer, so leaving this screen without
        // continuing still counts as done; the no branch below writes the same state again.
        usersRepository.updateOnboardingState(userOnboardingState).subscribe({}, {})
        binding = ActivitySetupTeamQuestion2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // The "weekStartMonday" option answers yes, "weekStartSunday" answers no
        var hasTeam = false
        val context = this
        binding.continueButton.setOnClickListener {
            val nextPage = if (hasTeam) CreateWorkspaceActivity::class.java else MainActivity::class.java
            val intent = Intent(context, nextPage)
            // The extra is added on both paths, so MainActivity receives it too.
            intent.putExtra("fromSingUp", true)
            if (!hasTeam){
                usersRepository.updateOnboardingState(UserOnboardingState.Completed).subscribe({}, {})
                // These flags start a new task and drop the setup screens from the back stack.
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

    /**
     * Called after every option tap; it only turns the button on and never turns it back off.
     */
    private fun enableNextButton(){
        binding.continueButton.isEnabled = true
        binding.continueButton.alpha = 1f
    }

    private fun setChecked(layout: LinearLayout, checked: Boolean){
        when(checked){
            true -> {
                // children yields direct children only, so a TextView nested inside another group
                // within the option keeps its old colour.
                layout.children.filterIsInstance<TextView>().forEach {
                    it.setTextColor(Color.WHITE)
                }
                layout.setBackgroundResource(R.drawable.bg_text_input_checked)
            }
            false -> {
                layout.children.filterIsInstance<TextView>().forEach {
                    it.setTextColor(Color.BLACK)
                }
                layout.setBackgroundResource(R.drawable.bg_text_input)
            }
        }
    }

}
