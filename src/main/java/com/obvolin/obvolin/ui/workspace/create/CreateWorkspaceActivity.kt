/*
 * Collects a new workspace's name, size and activity type, then starts WorkspaceAvatarActivity
 * with them. Typed text, the tapped size option and the type chosen in WorkspaceTypeChooserDialog
 * are forwarded to CreateWorkspaceViewModel. The activity observes isDataValid from that view
 * model to enable the continue button. When the screen is opened with the fromSingUp extra, it
 * also records an onboarding state and passes that flag on as offerScheduleMeeting.
 */
package com.obvolin.obvolin.ui.workspace.create

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.ActivityCreateWorkspaceDetailsBinding
import com.obvolin.obvolin.domain.UsersRepository
import com.obvolin.obvolin.extensions.disableNewLine
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.type.UserOnboardingState
import com.obvolin.obvolin.type.WorkspaceActivity
import com.obvolin.obvolin.ui.login.afterTextChanged
import com.obvolin.obvolin.ui.workspace.avatar.WorkspaceAvatarActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CreateWorkspaceActivity : Hilt_CreateWorkspaceActivity() {
    private lateinit var binding: ActivityCreateWorkspaceDetailsBinding
    @Inject
    lateinit var usersRepository: UsersRepository
    private val viewModel: CreateWorkspaceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateWorkspaceDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The result is ignored: both subscribe callbacks are empty, so a failure is swallowed.
        if(intent.getBooleanExtra("fromSingUp", false)) {
            usersRepository.updateOnboardingState(UserOnboardingState.CreateOrganizationAction)
                .subscribe({}, {})
        }

        val username = binding.username
        val login = binding.login

        // Dimmed until isDataValid emits true.
        login.alpha = 0.5f

        viewModel.isDataValid.observe(this, Observer {
            // The non-null assertion throws if the LiveData ever emits null.
            val isDataValid = it!!

            login.alpha = if (isDataValid) 1f else 0.5f
            login.isEnabled = isDataValid
        })

        username.requestFocus()
        username.showKeyboard(true)

        username.afterTextChanged {
            viewModel.workspaceNameChanged(username.text.toString())
        }
        username.disableNewLine(true)

        binding.back.setOnClickListener{
            finish()
        }

        // The position in getSizeViews is the size value, so tapping size3 passes 2.
        getSizeViews().forEachIndexed { index, view ->
            view.setOnClickListener {
                viewModel.workspaceSizeChanged(index)
                // Every option is reset before the tapped one is highlighted, so only one option
                // looks selected.
                getSizeViews().forEach { unselect(it) }
                select(view)
            }
        }

        login.setOnClickListener {
            val intent = Intent(this, WorkspaceAvatarActivity::class.java)
            intent.putExtra("name", username.text.toString())
            // If no type has been chosen yet, the extra is null.
            intent.putExtra("activity", viewModel.workspaceActivity.value?.rawValue)
            intent.putExtra("offerScheduleMeeting", this.intent.getBooleanExtra("fromSingUp", false))
            startActivity(intent)
        }

        binding.typeText.setOnClickListener {
            // The dialog gets every known activity, the current selection if there is one, a
            // callback, a title and a flag.
            val configuration = WorkspaceTypeChooserDialog.Configuration(
                WorkspaceActivity.knownValues().map { WorkspaceTypeChooserDialog.WorkspaceTypeItem(it) },
                viewModel.workspaceActivity.value?.let { WorkspaceTypeChooserDialog.WorkspaceTypeItem(it) },
                {
                    // Updates the view model and the label together, so the label always shows the
                    // last picked type.
                    viewModel.workspaceActivityChanged(it.activity)
                    binding.typeText.text = it.title
                },
                "Choose type",
                true
            )
            WorkspaceTypeChooserDialog(configuration)
                .show(this.supportFragmentManager, "TypePicker")
        }
    }

    /**
     * A new list is built on each call. Its order sets the indexes used for workspaceSizeChanged.
     */
    private fun getSizeViews(): List<TextView> {
        return listOf(
            binding.size1,
            binding.size2,
            binding.size3,
            binding.size4,
            binding.size5,
            binding.size6
        )
    }

    private fun select(textView: TextView) {
        textView.setBackgroundResource(R.drawable.bg_text_input_checked)
        textView.setTextColor(Color.WHITE)
    }

    private fun unselect(textView: TextView) {
        textView.setBackgroundResource(R.drawable.bg_text_input)
        textView.setTextColor(Color.BLACK)
    }
}
