/*
 * Builds the dialog that moves a user out of their current team into another team and decides who
 * takes over their timeblocks. onViewCreated reads the Configuration and starts with the first
 * other team selected. It wires a team chooser and an assignee picker that write into selectedTeam
 * and selectedUser, and the labels refresh from their callbacks. Two manually toggled options
 * decide whether the replacement picker shows. The positive button hands the final choices to the
 * activity-scoped WorkspacePeopleViewModel and closes the dialog.
 */
package com.obvolin.obvolin.ui.people.workspace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.transition.TransitionManager
import com.apollographql.apollo3.api.Optional
import com.obvolin.obvolin.databinding.TeamChangeDialogBinding
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.extensions.toOptionalOrAbsent
import com.obvolin.obvolin.fragment.TeamF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.network.board.BoardService
import com.obvolin.obvolin.ui.people.AssigneePickerDialog
import com.obvolin.obvolin.ui.people.workspace.invite.TeamChooserDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TeamChangeDialog(val configuration: Configuration? = null) : Hilt_TeamChangeDialog<TeamChangeDialogBinding>() {
    private val viewModel by activityViewModels<WorkspacePeopleViewModel>()

    @Inject
    lateinit var viewerRepository: ViewerRepository
    private var selectedTeam: TeamF? = null
    /**
     * The avatar and title are drawn from this starting value before anything is picked; only the
     * assignee picker callback replaces it.
     */
    private var selectedUser: UserF? = BoardService.BoardSchedule.NO_USER

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): TeamChangeDialogBinding {
        return TeamChangeDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))

        // Without a configuration there is nothing to show, so the dialog closes before touching
        // any views.
        if (configuration == null) {
            dismissAllowingStateLoss()
            return
        }

        val availableTeams = configuration.allTeams.filter { it.id != configuration.currentTeam.id }

        // allTeams must hold at least one team other than currentTeam, because first() throws on
        // an empty list; this also guarantees selectedTeam is non-null for the positive button.
        selectedTeam = availableTeams.first()
        binding.apply {
            userImage.setAvatarImage(configuration.currentUser)
            userTitle.text = configuration.currentUser.fullName ?: configuration.currentUser.email
            teamSelection.text = selectedTeam?.name
            teamSelection.setOnClickListener {
                // The chooser lists only teams other than the current one; its callback updates
                // both the field and the label, and the positive button reads the field at click
                // time.
                TeamChooserDialog(
                    TeamChooserDialog.Configuration(
                        items = availableTeams.map { TeamChooserDialog.Item(it) },
                        selectedItem = selectedTeam?.let { TeamChooserDialog.Item(it) },
                        onItemSelected = {
                            selectedTeam = it.team
                            binding.teamSelection.text = selectedTeam?.name
                        },
                        title = "Select team",
                        showDim = true
                    )
                ).show(parentFragmentManager, "TeamPicker")
            }
            // Choices are read at click time, so later picks in the nested dialogs are included.
            positiveButton.setOnClickListener {
                this@TeamChangeDialog.viewModel.moveUser(
                    sourceTeamId = configuration.currentTeam.id,
                    destinationTeamId = selectedTeam!!.id,
                    userId = configuration.currentUser.id,
                    timeblockAssignee = when {
                        // With move tasks checked, the moved user keeps their timeblocks.
                        // Otherwise a picked user with a non-empty id takes them, and with no such
                        // pick the assignee is sent as absent.
                        moveTasksOption.isChecked -> configuration.currentUser.id.toOptionalOrAbsent()
                        !selectedUser?.id.isNullOrEmpty() -> selectedUser?.id.toOptionalOrAbsent()
                        else -> Optional.absent()
                    },
                )
                dismissAllowingStateLoss()
            }
            negativeButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // The replacement picker stays hidden until reassign is chosen.
            userSelection.visibility = View.GONE
            newUserImage.setAvatarImage(selectedUser)
            newUserTitle.text = selectedUser?.let { it.fullName ?: it.email }
            // Candidates exclude the user being moved, and the current pick is passed in as
            // preselected.
            userSelection.setOnClickListener {
                AssigneePickerDialog(
                    AssigneePickerDialog.Configuration(
                        selectedAssignee = selectedUser?.id,
                        onAssigneeSelected = {
                            selectedUser = it
                            binding.apply {
                                newUserImage.setAvatarImage(selectedUser)
                                newUserTitle.text = selectedUser?.let { it.fullName ?: it.email }
                            }
                        },
                        showDim = true,
                        preloadedUsers = configuration.teamMembers.filter { it.id != configuration.currentUser.id }
                    )
                ).show(parentFragmentManager, "AssigneePicker")
            }
            // The two options are kept mutually exclusive by hand. The delayed transition must
            // start before the visibility change so the change is animated.
            reassignOption.setOnClickListener {
                binding.apply {
                    reassignOption.isChecked = true
                    moveTasksOption.isChecked = false
                    TransitionManager.beginDelayedTransition(binding.content as ViewGroup)
                    userSelection.visibility = View.VISIBLE
                }

            }
            moveTasksOption.setOnClickListener {
                binding.apply {
                    reassignOption.isChecked = false
                    moveTasksOption.isChecked = true
                    TransitionManager.beginDelayedTransition(binding.content as ViewGroup)
                    userSelection.visibility = View.GONE
                }
            }
        }
    }

    override fun defaultState(): Int = 3

    /**
     * currentUser leaves currentTeam; allTeams supplies the destinations, and teamMembers supplies
     * the replacement candidates.
     */
    data class Configuration(
        val currentUser: UserF,
        val currentTeam: TeamF,
        val allTeams: List<TeamF>,
        val teamMembers: List<UserF>
    )
}
