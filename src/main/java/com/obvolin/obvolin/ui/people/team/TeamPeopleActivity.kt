/*
 * Shows a team's members in a list and lets the current user invite, remove, re-role or leave,
 * within what the team's access flags permit. Observers on TeamPeopleViewModel LiveData feed the
 * adapter, the invite button and a progress dialog. Adapter callbacks open bottom-sheet dialogs,
 * whose confirm actions call view model methods. The invite dialog gets its inputs through the
 * injected InviteTeamMemberState, which is filled just before it is shown. loadProject runs last
 * in onCreate, after every observer is attached.
 */
package com.obvolin.obvolin.ui.people.team

import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager

import com.obvolin.obvolin.Queries.TeamUsersQuery
import com.obvolin.obvolin.base.BottomSheetAlertDialog
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.databinding.ActivityTeamPeopleBinding
import com.obvolin.obvolin.extensions.showBillingDialogIfNeeded
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole
import com.obvolin.obvolin.ui.calendar.ButtonModel
import com.obvolin.obvolin.ui.event.participants.AddParticipantsDialog
import com.obvolin.obvolin.ui.event.participants.Participant
import com.obvolin.obvolin.ui.people.team.invite.InviteTeamMemberDialog
import com.obvolin.obvolin.ui.people.team.invite.InviteTeamMemberState

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class TeamPeopleActivity : Hilt_TeamPeopleActivity() {

    private lateinit var binding: ActivityTeamPeopleBinding
    private val viewModel by viewModels<TeamPeopleViewModel>()

    /**
     * Shared holder for the invite dialog; the invite button click pushes the team, a blank name
     * and the workspace participants into its streams before opening InviteTeamMemberDialog.
     */
    @Inject
    lateinit var state: InviteTeamMemberState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setDefaultNightMode is a global AppCompat setting, so this forces light mode for the
        // whole app, not only this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = ActivityTeamPeopleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imageBack.setOnClickListener {
            finish()
        }

        val adapter = TeamPeopleAdapter()

        viewModel.users.observe(this) {
            // The current user's own entry, matched by id against myUserId, or null when they are
            // not in the list, goes to the adapter with every update.
            val user = it.firstOrNull { participant -> participant.user.userF.id == viewModel.myUserId() }
            adapter.setItems(it, user)
        }

        viewModel.team.observe(this) {
            // The invite button appears only when the team's acl grants invite_user.
            binding.fab.visibility =
                if (it!!.acl.invite_user) View.VISIBLE else View.GONE
        }

        adapter.onDeleteClick = {
            showDeleteParticipantDialog(it)
        }

        adapter.onLeaveClick = {
            showLeaveProjectDialog()
        }

        // Role options open only for a member who is not an Owner and not Invited or Declined, and
        // only when the loaded team's acl has change_role; in every other case, including no team
        // loaded yet, the tap is ignored.
        adapter.onAssigneeClick = setOnAssigneeClick@{
            val currentUser = viewModel.users.value?.firstOrNull { participant -> participant.user.userF.id == viewModel.myUserId() }
            val acl = viewModel.team.value?.acl
            if (it.role == UserParticipantSystemRole.Owner ||
                it.status in listOf(UserParticipantStatus.Invited, UserParticipantStatus.Declined) ||
                acl == null ||
                !acl.change_role
            ) return@setOnAssigneeClick
            showParticipantOptions(it)
        }

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter

        // Kept outside the observer so a later Error, Completed or None status can dismiss the
        // dialog opened by Progress; a second Progress replaces the reference with a new dialog.
        var dialog: ProgressDialog? = null

        viewModel.mutationStatus.observe(this) { status ->
            when {
                status == MutationStatus.Progress -> {
                    dialog = ProgressDialog.show(this, "", "Loading. Please wait...", true)
                }
                status is MutationStatus.Error -> {
                    dialog?.dismiss()
                    Toast.makeText(this, status.errorMessage, Toast.LENGTH_SHORT).show()
                }
                status == MutationStatus.Completed || status == MutationStatus.None -> {
                    dialog?.dismiss()
                }
            }
        }

        // Any error emission, or deletion of the team, closes the screen.
        viewModel.errorState.observe(this) {
            finish()
        }

        viewModel.projectDeleted.observe(this) {
            finish()
        }

        // A missing extra becomes an empty id, which is still passed to loadProject.
        val teamId = intent.getStringExtra("TeamId") ?: ""

        binding.fab.setOnClickListener {
            // Nothing happens before members have loaded, or when the workspace's billing dialog
            // is shown instead.
            val users = viewModel.users.value ?: return@setOnClickListener
            val workspace = viewModel.workspace?.value
            if (workspace?.showBillingDialogIfNeeded(this) == true) return@setOnClickListener
            state.team.onNext(viewModel.team.value!!)
            state.name.onNext("")
            state.members.onNext(viewModel.workspaceParticipants.value.orEmpty())

            InviteTeamMemberDialog().show(supportFragmentManager, "InviteMember")
        }

        viewModel.loadProject(teamId)
    }

    private fun openAddParticipantsDialog(projectId: String) {
        val users = viewModel.users.value ?: return
        // Returns without a dialog when members have not loaded or the current user is not among
        // them.
        val me = users.firstOrNull { it.user.userF.id == viewModel.myUserId() } ?: return

        // Recently invited emails that already belong to a member are dropped from the
        // suggestions. On selection, only External picks whose email is not already a member's are
        // invited. For example, picking a@x (already a member) and b@x invites only b@x.
        val config = AddParticipantsDialog.Configuration(
            addedParticipants = listOf(Participant.User(me.user.userF, true)),
            projectParticipants = emptyList(),
            recentlyInvited = viewModel.recentlyInvited.value
                ?.map { Participant.External(it.email) }.orEmpty()
                .filter { email -> viewModel.users.value.orEmpty().none { it.user.userF.email == email.email } },
            onParticipantSelected = { selected ->
                val added = viewModel.users.value?.map { it.user.userF.email }.orEmpty().toSet()
                val pending = selected.filterIsInstance<Participant.External>().filter { !added.contains(it.email) }
                viewModel.inviteParticipants(projectId, pending.map { it.email })
            },
            title = "Add members",
            showDim = true
        )

        AddParticipantsDialog(config).show(supportFragmentManager, "AddParticipantsDialog")
    }

    /**
     * Removal happens only when the user confirms; dismissing the sheet leaves the participant in
     * place.
     */
    private fun showDeleteParticipantDialog(participant: TeamUsersQuery.Participant) {
        BottomSheetAlertDialog(BottomSheetAlertDialog.Configuration(
            title = "Remove user from the organization",
            message = "Are you sure you want to remove this user from the entire organization? All their active tasks will be reassigned to nobody in their team and projects",
            confirmButton = ButtonModel(
                backgroundColor = Color.parseColor("#F94747"),
                text = "Remove user",
            ),
            onConfirmClick = {
                viewModel.deleteParticipant(participant)
            }
        )).show(supportFragmentManager, "DeleteDialog")
    }

    /**
     * leaveProject runs only on confirm; the projectDeleted observer in onCreate is what finishes
     * the screen.
     */
    private fun showLeaveProjectDialog() {
        BottomSheetAlertDialog(BottomSheetAlertDialog.Configuration(
            title = "Leave organization",
            message = "Are you sure you want to leave this organization? All your active tasks in the team and projects will be reassigned to Nobody. After leaving you will not have access to the organization's tasks, events, notes and other information.",
            confirmButton = ButtonModel(
                backgroundColor = Color.parseColor("#F94747"),
                text = "Leave organization",
            ),
            onConfirmClick = {
                viewModel.leaveProject()
            }
        )).show(supportFragmentManager, "LeaveDialog")
    }

    /**
     * A role change goes straight to the view model. Remove and leave are routed back through
     * their confirmation sheets.
     */
    private fun showParticipantOptions(participantModel: TeamUsersQuery.Participant) {
        TeamPeopleOptionsDialog(
            configuration = TeamPeopleOptionsDialog.Configuration(
                participant = participantModel,
                onChangeRoleClick = {
                    viewModel.changeParticipantRole(participantModel, it)
                },
                onRemoveClick = { showDeleteParticipantDialog(participantModel) },
                onLeaveClick = { showLeaveProjectDialog() },
            )
        ).show(supportFragmentManager, "ParticipantOptions")
    }
}
