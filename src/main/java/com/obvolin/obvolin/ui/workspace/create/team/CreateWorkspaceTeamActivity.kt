/*
 * Lets the user name a team and build a member list as the final step of creating a workspace,
 * then submits everything and opens the main screen. The workspace name, activity and avatar
 * arrive as intent extras and are passed into the view model along with each team-name edit and
 * member change. The view model answers through LiveData: validity enables the submit button, the
 * member list refills the adapter, and the upload status drives a progress dialog, an error toast
 * or navigation. Pressing the button only emits on the view model's subject.
 */
package com.obvolin.obvolin.ui.workspace.create.team

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvolin.obvolin.databinding.ActivityCreateWorkspaceTeamBinding
import com.obvolin.obvolin.domain.UsersRepository
import com.obvolin.obvolin.extensions.disableNewLine
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.type.UserOnboardingState
import com.obvolin.obvolin.type.WorkspaceActivity
import com.obvolin.obvolin.ui.MainActivity
import com.obvolin.obvolin.ui.login.afterTextChanged
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CreateWorkspaceTeamActivity : Hilt_CreateWorkspaceTeamActivity() {

    @Inject
    lateinit var usersRepository: UsersRepository

    private val viewModel by viewModels<CreateWorkspaceTeamViewModel>()
    var progressDialog : ProgressDialog? = null
    private lateinit var binding: ActivityCreateWorkspaceTeamBinding

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateWorkspaceTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val teamNameEditText = binding.username
        val login = binding.login
        // Starts half-transparent so the button looks disabled until the first isDataValid value
        // sets both alpha and isEnabled.
        login.alpha = 0.5F

        // A missing name extra is stored as an empty string rather than null.
        viewModel.setWorkspaceName(intent.getStringExtra("name") ?: "")
        // The activity is only set when the extra exists, so an absent extra leaves the view
        // model's default untouched.
        intent.getStringExtra("activity")?.let {
            viewModel.setWorkspaceActivity(WorkspaceActivity.safeValueOf(it))
        }
        viewModel.setWorkspaceAvatar(intent.getParcelableExtra<Uri>("avatar"))

        teamNameEditText.requestFocus()
        teamNameEditText.showKeyboard(true)

        teamNameEditText.afterTextChanged {
            viewModel.setTeamName(teamNameEditText.text.toString())
        }
        teamNameEditText.disableNewLine(true)

        binding.back.setOnClickListener {
            finish()
        }

        val manager = LinearLayoutManager(this)
        binding.teamMembers.layoutManager = manager

        val adapter = WorkspaceTeamAdapter()
        binding.teamMembers.adapter = adapter

        adapter.onEmailAdded = {
            viewModel.addMember(it)
        }

        adapter.onDeleteMember = {
            viewModel.deleteMember(it)
        }

        val isDataValid = viewModel.isDataValid
        isDataValid.observe(this) { isValid ->
            login.alpha = if (isValid) {
                1.0F
            } else {
                0.5F
            }
            login.isEnabled = isValid
        }

        val membersLiveData = viewModel.members
        membersLiveData.observe(this) { members ->
            adapter.members = members
            // The adapter takes the whole new list, so every row is rebound on each change; this
            // is why onCreate suppresses the NotifyDataSetChanged lint.
            adapter.notifyDataSetChanged()
        }

        val createWorkspaceStatusLiveData = viewModel.uploadingStatus
        createWorkspaceStatusLiveData.observe(this) {
            if (it == UploadingStatus.Completed) {
                progressDialog?.dismiss()
                openMainActivity()
            } else if (it is UploadingStatus.Error) {
                progressDialog?.dismiss()
                Toast.makeText(this, it.errorMessage, Toast.LENGTH_SHORT).show()
            } else if (it == UploadingStatus.Progress) {
                // Dismissing first means a repeated Progress status replaces the dialog instead of
                // stacking a second one.
                progressDialog?.dismiss()
                progressDialog =
                    ProgressDialog.show(this, "", "Loading. Please wait...", true)
            } else {
                // Any other status just hides the dialog with no message.
                progressDialog?.dismiss()
            }
        }

        login.setOnClickListener {
            viewModel.uploadDataSubject.onNext(Unit)
        }
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity's window.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    private fun openMainActivity() {
        val shouldOfferScheduleMeeting = intent.getBooleanExtra("offerScheduleMeeting", false)
        if (shouldOfferScheduleMeeting) {
            // Fire-and-forget: both callbacks are empty, so neither success nor failure changes
            // the navigation below.
            usersRepository.updateOnboardingState(UserOnboardingState.Completed)
                .subscribe({}, {})
            Intent(this, MainActivity::class.java).apply {
                putExtra("fromSingUp", true)
                // Together with NEW_TASK this clears the back stack, so MainActivity becomes the
                // root and Back cannot return to the workspace-creation screens.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(this@apply)
            }
            finish()
        } else {
            Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(this@apply)
            }
        }
        finish()
    }
}
