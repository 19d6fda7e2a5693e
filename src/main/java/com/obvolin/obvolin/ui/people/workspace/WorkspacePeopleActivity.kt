/*
 * Shows the people of one workspace, loaded by the id passed in the "WorkspaceId" intent extra,
 * and reacts to the view model's LiveData: participant rows, the workspace ACL that decides the
 * floating button's visibility, mutation progress and errors, and signals that close the screen.
 * The floating button opens an animated menu whose team and user buttons first push values into
 * the injected shared state objects and then show the create or invite dialog that reads them.
 * Tapping a participant works out which actions the current user may take and opens an options
 * dialog only when at least one is allowed. Remove and leave actions go through a confirmation
 * bottom sheet before calling the view model.
 */
package com.obvolin.obvolin.ui.people.workspace

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvolin.obvolin.Queries.WorkspaceUsersQuery
import com.obvolin.obvolin.base.BottomSheetAlertDialog
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.databinding.ActivityWorkspacePeopleBinding
import com.obvolin.obvolin.extensions.showBillingDialogIfNeeded
import com.obvolin.obvolin.extensions.teamsF
import com.obvolin.obvolin.extensions.toOptionalOrAbsent
import com.obvolin.obvolin.network.board.BoardService
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole
import com.obvolin.obvolin.ui.calendar.ButtonModel
import com.obvolin.obvolin.ui.people.workspace.invite.InviteWorkspaceMemberDialog
import com.obvolin.obvolin.ui.people.workspace.invite.InviteWorkspaceMemberState
import com.obvolin.obvolin.ui.team.create.AddTeamDialog
import com.obvolin.obvolin.ui.team.create.AddTeamState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WorkspacePeopleActivity : Hilt_WorkspacePeopleActivity() {

    private lateinit var binding: ActivityWorkspacePeopleBinding
    private val viewModel: WorkspacePeopleViewModel by viewModels()

    /**
     * Shared with InviteWorkspaceMemberDialog: the user button fills it with onNext before the
     * dialog is shown, so the dialog sees the team, teams, members and a blank name.
     */
    @Inject
    lateinit var state: InviteWorkspaceMemberState

    /**
     * Filled the same way as state, but for AddTeamDialog: the workspace and an empty name are
     * pushed before the dialog opens.
     */
    @Inject
    lateinit var teamState: AddTeamState

    /**
     * Set only by showMenu and hideMenu, and read by the floating button to decide which of the
     * two to call.
     */
    private var isMenuOpen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting the default night mode applies to the whole app process, not just this screen,
        // so other activities are also forced into light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = ActivityWorkspacePeopleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imageBack.setOnClickListener {
            finish()
        }

        val adapter = WorkspacePeopleAdapter()
        // The current user's id goes to the adapter with every list so it can tell the viewer's
        // own row from the others.
        viewModel.items.observe(this) { items ->
            adapter.setItems(items, viewModel.myUserId())
        }

        viewModel.workspace.observe(this) { workspace ->
            val isVisible = workspace.acl.manage_user || workspace.acl.create_team
            binding.fab.isVisible = isVisible
        }

        adapter.onDeleteClick = { participant ->
            showDeleteParticipantDialog(participant)
        }

        adapter.onTeamClick = { teamId ->
            viewModel.toggleTeamState(teamId)
        }

        adapter.onAssigneeClick = {
            showParticipantOptions(it)
        }

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter

        // Tapping the open menu's backdrop acts like tapping the button, which closes the menu
        // while it is open.
        binding.menuLayout.setOnClickListener {
            binding.fab.performClick()
        }

        binding.fab.setOnClickListener {
            // The billing check comes first; when it shows its dialog and returns true, the menu
            // is not toggled at all.
            if (viewModel.workspace.value?.showBillingDialogIfNeeded(this) == true) return@setOnClickListener

            if (isMenuOpen) {
                hideMenu()
            } else {
                showMenu()
            }
        }

        binding.teamButton.setOnClickListener {
            hideMenu()
            // Assumes the workspace has already loaded; a null value here throws.
            teamState.workspace.onNext(viewModel.workspace.value!!)
            // Clears any name left from an earlier use so the dialog opens blank.
            teamState.name.onNext("")

            AddTeamDialog().show(supportFragmentManager, "AddTeam")
        }

        binding.userButton.setOnClickListener {
            hideMenu()

            // Preselects the workspace's first team; with no teams or no workspace, an absent
            // value is sent instead.
            state.team.onNext(
                viewModel.workspace.value
                    ?.teams
                    ?.map { it.teamF }
                    ?.firstOrNull()
                    .toOptionalOrAbsent()
            )
            state.teams.onNext(
                viewModel.workspace.value
                    ?.teams
                    ?.map { it.teamF } ?: emptyList()
            )
            state.members.onNext(viewModel.members.value ?: emptyList())
            state.name.onNext("")

            InviteWorkspaceMemberDialog().show(supportFragmentManager, "InviteUser")
        }

        // Kept outside the observer so each status change can dismiss the dialog the previous one
        // opened; the lifecycle observer also dismisses it when the activity is destroyed.
        var dialog: ProgressDialog? = null
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dialog?.dismiss()
        })
        viewModel.mutationStatus.observe(this) { status ->
            when (status) {
                is MutationStatus.Error -> {
                    dialog?.dismiss()
                    Toast
                        .makeText(this, status.errorMessage, Toast.LENGTH_SHORT)
                        .show()
                }

                MutationStatus.None -> {
                    dialog?.dismiss()
                }

                MutationStatus.Progress -> {
                    // Any older progress dialog is closed before a new one opens, so no more than
                    // one is on screen at a time.
                    dialog?.dismiss()
                    dialog = ProgressDialog.show(
                        this, "",
                        "Loading. Please wait...", true
                    )
                }

                MutationStatus.Completed -> {
                    dialog?.dismiss()
                }

                else -> {}
            }
        }

        // Any error emitted here closes the screen rather than showing a message.
        viewModel.errorState.observe(this) {
            finish()
        }

        viewModel.projectDeleted.observe(this) {
            finish()
        }

        // With no extra present, an empty id is passed on to the view model.
        viewModel.loadWorkspace(intent.getStringExtra("WorkspaceId") ?: "")
    }

    private fun showDeleteParticipantDialog(participant: WorkspaceUsersQuery.Participant) {
        BottomSheetAlertDialog(
            BottomSheetAlertDialog.Configuration(
                title = "Remove user from the organization",
                message = "Are you sure you want to remove this user from the entire organization? All their active tasks will be reassigned to nobody in their team and projects",
                confirmButton = ButtonModel(
                    backgroundColor = Color.parseColor("#F94747"),
                    text = "Remove user"
                ),
                onConfirmClick = {
                    viewModel.deleteParticipant(participant)
                }
            )
        ).show(
            supportFragmentManager,
            "DeleteDialog"
        )
    }

    private fun showParticipantOptions(item: WorkspacePeopleAdapter.WorkspaceParticipant) {
        val participant = item.participant
        val team = item.team

        // Compares the participant's user id with the viewer's own id; every permission below
        // depends on it.
        val isMe = participant.user.userF.id == viewModel.myUserId()

        val acl = viewModel.workspace.value?.acl

        // Only the viewer can leave, and an Owner never can.
        val canLeave: Boolean = isMe && participant.role != UserParticipantSystemRole.Owner
        // Removing needs the remove_user permission of the row's team, not of the workspace, and
        // never applies to yourself or to an Owner.
        val canRemove: Boolean =
            !isMe && team.acl.remove_user && participant.role != UserParticipantSystemRole.Owner
        // Uses the workspace ACL and needs at least two teams: with manage_user true and one team,
        // the result is false.
        val canChangeTeam: Boolean = acl?.manage_user == true && (
                viewModel.workspace.value?.teams
                    ?: emptyList()
                ).size > 1
        // Besides team permission and not being self or Owner, the participant must not be
        // Invited, Deleted or Declined.
        val canChangeRole: Boolean =
            !isMe && team.acl.change_role && participant.role != UserParticipantSystemRole.Owner && participant.status != UserParticipantStatus.Invited && participant.status != UserParticipantStatus.Deleted && participant.status != UserParticipantStatus.Declined

        // If every flag is false, the tap does nothing.
        if (canLeave || canRemove || canChangeTeam || canChangeRole) {
            WorkspacePeopleOptionsDialog(
                WorkspacePeopleOptionsDialog.Configuration(
                    participant,
                    {
                        // Candidates are the members whose team id matches this row's team, with
                        // NO_USER added at the end of the list.
                        TeamChangeDialog(
                            TeamChangeDialog.Configuration(
                                participant.user.userF,
                                team,
                                viewModel.workspace.value?.teamsF() ?: emptyList(),
                                (
                                        viewModel.members.value
                                            ?: emptyList()
                                        ).filter { it.team?.teamId == team.id }
                                    .map { it.user.userF } + BoardService.BoardSchedule.NO_USER
                            )
                        ).show(supportFragmentManager, "TeamChange")
                    },
                    { role ->
                        viewModel.changeParticipantRole(
                            participant,
                            role
                        )
                    },
                    {
                        showDeleteParticipantDialog(participant)
                    },
                    {
                        showLeaveProjectDialog(item)
                    },
                    canLeave,
                    canRemove,
                    canChangeTeam,
                    canChangeRole
                )
            ).show(
                supportFragmentManager,
                "ParticipantOptions"
            )
        }
    }

    private fun showMenu() {
        // Assumes the workspace has loaded; a null value throws here.
        val acl = viewModel.workspace.value!!.acl

        // The separator only shows when both buttons are visible.
        binding.fabMenuSeparator.isVisible = acl.manage_user && acl.create_team
        binding.teamButton.isVisible = acl.create_team
        binding.userButton.isVisible = acl.manage_user

        isMenuOpen = true

        binding.fab.animate().rotation(45f)

        binding.menuLayout.isVisible = true
        // Clearing the listener matters: the animator keeps the listener hideMenu set, and its
        // onAnimationEnd would otherwise hide the menu again when this fade-in ends.
        binding.menuLayout.animate().alpha(1f).setListener(null)
    }

    private fun hideMenu() {
        isMenuOpen = false

        binding.fab.animate().rotation(0f)

        binding.menuLayout.animate().alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The layout is set to gone only after the fade-out finishes, so it stays
                    // visible while it fades.
                    binding.menuLayout.isGone = true
                }
            })
    }

    private fun showLeaveProjectDialog(item: WorkspacePeopleAdapter.WorkspaceParticipant) {
        BottomSheetAlertDialog(
            BottomSheetAlertDialog.Configuration(
                title = "Leave organization",
                message = "Are you sure you want to leave this organization? All your active tasks in the team and projects will be reassigned to Nobody. After leaving you will not have access to the organization's tasks, events, notes and other information.",
                confirmButton = ButtonModel(
                    backgroundColor = Color.parseColor("#F94747"),
                    text = "Leave organization"
                ),
                onConfirmClick = {
                    viewModel.leaveProject(item)
                }
            )
        ).show(
            supportFragmentManager,
            "LeaveDialog"
        )
    }

    override fun onBackPressed() {
        // Back first closes an open menu; only a second press reaches the default handling.
        if (binding.menuLayout.isVisible) {
            hideMenu()
        } else {
            super.onBackPressed()
        }
    }
}
