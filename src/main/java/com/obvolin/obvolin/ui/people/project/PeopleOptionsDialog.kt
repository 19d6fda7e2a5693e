/*
 * Shows a bottom-sheet menu of actions for one project participant, built from a Configuration
 * passed to the constructor. On view creation it fills the avatar, title and option labels from
 * the participant and wires each option to a Configuration callback. The dialog changes nothing
 * itself: each option calls its callback and then dismisses, leaving the work to the caller.
 */
package com.obvolin.obvolin.ui.people.project

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obvolin.obvolin.Queries.ProjectParticipantsQuery
import com.obvolin.obvolin.databinding.PeopleOptionsBinding
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.nullIfEmpty
import com.obvolin.obvolin.extensions.toUserF
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.type.UserParticipantSystemRole
import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class PeopleOptionsDialog(private val configuration: Configuration? = null)
    : Hilt_PeopleOptionsDialog<PeopleOptionsBinding>() {
    @Inject lateinit var viewerRepository: ViewerRepository

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): PeopleOptionsBinding {
        return PeopleOptionsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // transparent background
        (view.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))

        // A dialog shown without a Configuration, including one recreated through the no-argument
        // constructor, closes instead of rendering.
        val targetConfiguration = configuration
        if (targetConfiguration == null) {
            dismissAllowingStateLoss()
            return
        }

        binding.workspaceImage.setAvatarImage(targetConfiguration.participant.user.toUserF())
        // The title falls back to the email when fullName is null or nullIfEmpty turns it into
        // null.
        binding.workspaceTitle.text = targetConfiguration.participant.user.run { fullName?.nullIfEmpty() ?: email }
        binding.administratorOption.text = if (targetConfiguration.participant.role == UserParticipantSystemRole.Admin)
            "Downgrade to a regular user"
        else "Make administrator"
        // An Admin is offered Member and anyone else Admin. The role is read from the participant
        // captured at view creation.
        binding.administratorOption.setOnClickListener {
            if (targetConfiguration.participant.role == UserParticipantSystemRole.Admin) {
                targetConfiguration.onChangeRoleClick(UserParticipantSystemRole.Member)
            } else {
                targetConfiguration.onChangeRoleClick(UserParticipantSystemRole.Admin)
            }
            dismissAllowingStateLoss()
        }
        binding.close.setOnClickListener { dismissAllowingStateLoss() }

        // Computed once, so the label and the click action always agree. The viewer's own entry
        // leaves the project rather than removing someone.
        val viewerIsParticipant = targetConfiguration.participant.user.userId == viewerRepository.getUserId()
        binding.removeOption.text = if (viewerIsParticipant) "Leave project" else "Remove from project"
        binding.removeOption.setOnClickListener {
            if (viewerIsParticipant) {
                targetConfiguration.onLeaveClick()
            } else {
                targetConfiguration.onRemoveClick()
            }
            dismissAllowingStateLoss()
        }
    }

    override fun shouldDim(): Boolean = true
    /**
     * The sheet opens fully expanded rather than peeking.
     */
    override fun defaultState(): Int = BottomSheetBehavior.STATE_EXPANDED

    /**
     * Holds the participant and the three callbacks the options call; the caller decides what each
     * callback does.
     */
    class Configuration(
        val participant: ProjectParticipantsQuery.Participant,
        val onChangeRoleClick: (role: UserParticipantSystemRole) -> Unit,
        val onRemoveClick: () -> Unit,
        val onLeaveClick: () -> Unit
    )
}
