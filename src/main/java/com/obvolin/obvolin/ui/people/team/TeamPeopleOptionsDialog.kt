/*
 * Bottom sheet offering role and membership actions for one team participant. The caller passes a
 * Configuration holding the participant and three callbacks. onViewCreated fills the header, sets
 * up a role toggle between team leader and member, and adds a remove option that becomes a leave
 * action when the participant is the signed-in user. Each action invokes its callback and then
 * dismisses the sheet.
 */
package com.obvolin.obvolin.ui.people.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvolin.obvolin.Queries.TeamUsersQuery
import com.obvolin.obvolin.databinding.PeopleOptionsBinding
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.nullIfEmpty
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.type.UserParticipantSystemRole
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TeamPeopleOptionsDialog : Hilt_TeamPeopleOptionsDialog {

    @Inject
    lateinit var viewerRepository: ViewerRepository

    /**
     * This is null only when the sheet is built through the no-argument constructor, which the
     * framework uses when it recreates the fragment; the callbacks cannot be restored in that
     * case.
     */
    private val configuration: Configuration?

    constructor() : super() {
        configuration = null
    }

    constructor(configuration: Configuration) : super() {
        this.configuration = configuration
    }

    class Configuration(
        val participant: TeamUsersQuery.Participant,
        val onChangeRoleClick: (role: UserParticipantSystemRole) -> Unit,
        val onRemoveClick: () -> Unit,
        val onLeaveClick: () -> Unit
    )

    override fun defaultState() = BottomSheetBehavior.STATE_EXPANDED

    override fun shouldDim() = true

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?) =
        PeopleOptionsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))

        // Without a configuration there is no participant or callback to act on, so the sheet
        // closes itself instead of showing empty content.
        if (configuration == null) {
            dismissAllowingStateLoss()
            return
        }

        binding.workspaceImage.setAvatarImage(configuration.participant.user.userF)
        binding.workspaceTitle.text = configuration.participant.user.userF.fullName?.nullIfEmpty()
            ?: configuration.participant.user.userF.email

        binding.administratorOption.text =
            if (configuration.participant.role == UserParticipantSystemRole.TeamLeader) "Make Team member" else "Make Team leader"

        binding.changeTeamOption.visibility = View.GONE
        binding.administratorOption.setOnClickListener {
            // Toggles the role: a team leader is offered Member, and anyone else is offered
            // TeamLeader.
            configuration.onChangeRoleClick.invoke(if (configuration.participant.role == UserParticipantSystemRole.TeamLeader) UserParticipantSystemRole.Member else UserParticipantSystemRole.TeamLeader)
            dismissAllowingStateLoss()
        }

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Compares the participant's user id with the viewer's id instead of comparing participant
        // objects.
        val isMe = configuration.participant.user.userF.id == viewerRepository.getUserId()
        // Hidden for team leaders and organization owners, so neither can be removed or leave from
        // this sheet.
        binding.removeOption.visibility =
            if (configuration.participant.role != UserParticipantSystemRole.TeamLeader
                && configuration.participant.organizationRole != UserParticipantSystemRole.Owner
            ) View.VISIBLE else View.GONE
        binding.removeOption.text =
            if (isMe) "Leave team" else "Remove from team"
        // The same option routes to the leave or the remove callback depending on isMe.
        binding.removeOption.setOnClickListener {
            if (isMe) {
                configuration.onLeaveClick.invoke()
            } else {
                configuration.onRemoveClick.invoke()
            }
            // The sheet is dismissed after the callback in both branches.
            dismissAllowingStateLoss()
        }
    }
}
