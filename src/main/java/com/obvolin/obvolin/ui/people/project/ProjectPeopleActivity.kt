/*
 * Shows the participants of one project, identified by the "ProjectId" intent extra, and routes
 * invites, removals, leaving and role changes through ProjectPeopleViewModel. onCreate sets up all
 * observers and click handlers before calling loadProject, so LiveData from users, project and
 * mutationStatus updates the adapter, the invite button and a blocking progress dialog. Adapter
 * clicks open bottom-sheet dialogs whose callbacks call back into the view model. An emission on
 * errorState or projectDeleted closes the screen.
 */
package com.obvolin.obvolin.ui.people.project

import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvolin.obvolin.Queries.ProjectParticipantsQuery
import com.obvolin.obvolin.base.BottomSheetAlertDialog
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.databinding.ActivityProjectPeopleBinding
import com.obvolin.obvolin.extensions.showBillingDialogIfNeeded
import com.obvolin.obvolin.extensions.toUserF
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole
import com.obvolin.obvolin.ui.calendar.ButtonModel
import com.obvolin.obvolin.ui.event.participants.AddParticipantsDialog
import com.obvolin.obvolin.ui.event.participants.Participant
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProjectPeopleActivity : Hilt_ProjectPeopleActivity() {

    private val viewModel: ProjectPeopleViewModel by viewModels()

    private lateinit var binding: ActivityProjectPeopleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setDefaultNightMode is process-wide in AppCompat, so this forces light mode for the
        // whole app, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = ActivityProjectPeopleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imageBack.setOnClickListener {
            finish()
        }

        val adapter = PeopleAdapter()
        viewModel.users.observe(this, {
            // The current user's own row is looked up again on every list emission and passed with
            // the list. It is null when the user's id is not among the participants.
            val myParticipant = it.firstOrNull { it.user.userId == viewModel.myUserId() }
            adapter.setItems(it, myParticipant)
        })
        viewModel.project.observe(this, {
            // The add button is visible only while the project's ACL grants invite_user.
            binding.fab.isVisible = it.acl.invite_user
        })
        adapter.onDeleteClick = {
            showDeleteParticipantDialog(it)
        }
        adapter.onLeaveClick = {
            showLeaveProjectDialog()
        }
        // A role change is offered only when the target is not the Owner, is not Invited or
        // Declined, the project ACL is loaded with change_role set, and the user belongs to the
        // organization. For example, an Invited member fails the check even with change_role true,
        // so tapping them does nothing.
        adapter.onAssigneeClick = { participant ->
            val people = viewModel.users.value ?: emptyList()
            val myParticipant = people.firstOrNull { it.user.userId == viewModel.myUserId() }
            val acl = viewModel.project.value?.acl
            val workspaceUser = viewModel.isUserInOrganization(participant.user.userId)

            val isPossibleToChangeRole =
                participant.role != UserParticipantSystemRole.Owner &&
                        listOf(UserParticipantStatus.Invited, UserParticipantStatus.Declined)
                            .contains(participant.status).not() &&
                        acl != null &&
                        acl.change_role &&
                        workspaceUser
            if (isPossibleToChangeRole) {
                showParticipantOptions(participant)
            }
        }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter

        // The dialog is held outside the observer so that a later Error, None or Completed
        // emission can dismiss the dialog created by Progress.
        var loadingDialog: ProgressDialog? = null
        viewModel.mutationStatus.observe(this, { status ->

            when (status) {

                MutationStatus.Progress -> {
                    loadingDialog =
                        ProgressDialog.show(
                            this,
                            "",
                            "Loading. Please wait...",
                            true
                        )
                }

                is MutationStatus.Error -> {
                    loadingDialog?.dismiss()
                    // On Error the dialog is dismissed first, then the view model's message is
                    // shown as a toast.
                    Toast.makeText(this, status.errorMessage, Toast.LENGTH_SHORT).show()
                }
                MutationStatus.None -> loadingDialog?.dismiss()
                MutationStatus.Completed -> {
                    loadingDialog?.dismiss()
                }
                else -> {}
            }
        })

        viewModel.errorState.observe(this, {
            finish()
        })
        viewModel.projectDeleted.observe(this, {
            finish()
        })

        // A missing extra becomes an empty string, which is still passed to loadProject and to
        // invites.
        val projectId = intent.getStringExtra("ProjectId")
            .orEmpty()
        binding.fab.setOnClickListener {
            // Invites are blocked until the participant list has loaded once.
            if (viewModel.users.value == null) return@setOnClickListener
            // When a workspace is present and its billing check shows a dialog (returns true), the
            // invite flow stops. A null workspace yields null, which is not true, so the flow
            // continues.
            if (viewModel.workspace?.value?.let { it.showBillingDialogIfNeeded(this) } == true) return@setOnClickListener
            openAddParticipantsDialog(projectId)
        }

        viewModel.loadProject(projectId)
    }

    private fun openAddParticipantsDialog(projectId: String) {
        // The invite dialog opens only if the current user is found among the participants.
        // Otherwise the method returns without showing anything.
        val userParticipant =
            viewModel.users.value?.firstOrNull { it.user.userId == viewModel.myUserId() } ?: return

        // The current user is pre-added. Recently invited emails that already belong to a
        // participant are filtered out: if a@x and b@x were invited and b@x has joined, only a@x
        // is offered. On selection, only External entries whose emails are not already
        // participants are sent, and User entries are dropped.
        val config = AddParticipantsDialog.Configuration(
            title = "Add members",
            addedParticipants = listOf(Participant.User(userParticipant.user.toUserF(), true)),
            projectParticipants = emptyList(),
            recentlyInvited = (viewModel.recentlyInvited.value?.map { Participant.External(it.email) }
                ?: emptyList())
                .filter { invitedUser ->
                    (viewModel.users.value ?: emptyList()).any { it.user.email == invitedUser.email }.not()
                },
            onParticipantSelected = { participants ->
                val currentEmails = viewModel.users.value?.map {it.user.email}.orEmpty().toSet()
                val participantsEmails = participants.filterIsInstance<Participant.External>()
                    .filter { currentEmails.contains(it.email) == false }
                    .map { it.email }
                viewModel.inviteParticipants(projectId, participantsEmails)
            },
            showDim = true
        )

        AddParticipantsDialog(config).show(supportFragmentManager, "AddParticipantsDialog")
    }

    /**
     * The participant is removed only when the confirm button is pressed. Dismissing the sheet
     * does nothing.
     */
    private fun showDeleteParticipantDialog(participant: ProjectParticipantsQuery.Participant) {
        val config = BottomSheetAlertDialog.Configuration(
            title = "Remove user from the project",
            message = "Are you sure you want to remove user from this project?",
            confirmButton = ButtonModel(
                backgroundColor = Color.parseColor("#F94747"),
                text = "Remove user"
            ),
            onConfirmClick = {
                viewModel.deleteParticipant(participant = participant)
            }
        )
        val dialog = BottomSheetAlertDialog(config)
        dialog.show(supportFragmentManager, "DeleteDialog")
    }

    /**
     * Confirming calls leaveProject. A successful leave is expected to come back through the
     * projectDeleted or errorState observers, which close this screen.
     */
    private fun showLeaveProjectDialog() {
        val config = BottomSheetAlertDialog.Configuration(
            title = "Leave project",
            message = "Are you sure you want to leave from from this project?",
            confirmButton = ButtonModel(
                backgroundColor = Color.parseColor("#F94747"),
                text = "Leave project"
            ),
            onConfirmClick = {
                viewModel.leaveProject()
            }
        )
        val dialog = BottomSheetAlertDialog(config)
        dialog.show(supportFragmentManager, "LeaveDialog")
    }

    /**
     * The Remove option goes through the same confirmation sheet as the adapter's delete action
     * rather than deleting directly.
     */
    private fun showParticipantOptions(participant: ProjectParticipantsQuery.Participant) {
        val config = PeopleOptionsDialog.Configuration(
            participant = participant,
            onChangeRoleClick = { viewModel.changeParticipantRole(participant, it) },
            onRemoveClick = { showDeleteParticipantDialog(participant) },
            onLeaveClick = { showLeaveProjectDialog() }
        )
        PeopleOptionsDialog(config).show(supportFragmentManager, "ParticipantOptions")
    }
}
