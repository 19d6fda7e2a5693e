/*
 * Shows a bottom-sheet options menu for one workspace participant, with an avatar and name header
 * and rows for changing role, changing team, and removing or leaving. The caller passes a
 * Configuration that holds the participant, a visibility flag per row and the click callbacks.
 * Each row runs its callback and then dismisses the sheet. An instance built with the no-argument
 * constructor, as Android does when it recreates a fragment, has no configuration and closes
 * itself at once.
 */
package com.obvolin.obvolin.ui.people.workspace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.obvolin.obvolin.Queries.WorkspaceUsersQuery
import com.obvolin.obvolin.core.dialog.picker.SimpleChooserDialog
import com.obvolin.obvolin.databinding.PeopleOptionsBinding
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.nullIfEmpty
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.type.UserParticipantSystemRole
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WorkspacePeopleOptionsDialog : Hilt_WorkspacePeopleOptionsDialog {
    @Inject
    lateinit var viewerRepository: ViewerRepository

    /**
     * The show flags only set row visibility, and the lambdas run only on a click.
     */
    class Configuration(
        val participant: WorkspaceUsersQuery.Participant,
        val onChangeTeamClick: () -> Unit,
        val onChangeRoleClick: (UserParticipantSystemRole) -> Unit,
        val onRemoveClick: () -> Unit,
        val onLeaveClick: () -> Unit,
        val showLeave: Boolean,
        val showRemove: Boolean,
        val showChangeTeam: Boolean,
        val showChangeRole: Boolean,
    )

    /**
     * Held only in memory and never put into a Bundle, so a recreated dialog has null here.
     */
    private val configuration: Configuration?

    constructor() {
        configuration = null
    }

    @Suppress("unused")
    constructor(configuration: Configuration) {
        this.configuration = configuration
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): PeopleOptionsBinding =
        PeopleOptionsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))

        // Without a configuration there is nothing to show or call back, so the sheet is closed
        // before any view is bound.
        if (configuration == null) {
            dismissAllowingStateLoss()
            return
        }

        binding.workspaceImage.setAvatarImage(configuration.participant.user.userF)

        // Uses the full name, falling back to the email when nullIfEmpty yields null.
        binding.workspaceTitle.text =
            configuration.participant.user.userF.fullName?.nullIfEmpty()
                ?: configuration.participant.user.userF.email

        binding.administratorOption.isVisible = configuration.showChangeRole
        binding.administratorOption.text = "Change role"
        binding.administratorOption.setOnClickListener {
            // Two fresh items are compared by identity below, so the chooser's result is matched
            // against these exact objects.
            val admin = SimpleChooserDialog.Item("Admin")
            val member = SimpleChooserDialog.Item("Member")
            SimpleChooserDialog(
                SimpleChooserDialog.Configuration(
                    listOf(member, admin),
                    when (configuration.participant.role) {
                        UserParticipantSystemRole.Admin -> admin
                        // Any role other than Admin or Member leaves the chooser with nothing
                        // preselected.
                        UserParticipantSystemRole.Member -> member
                        else -> null
                    },
                    {
                        // Any picked item other than member maps to Admin.
                        configuration.onChangeRoleClick(
                            if (it == member) UserParticipantSystemRole.Member else UserParticipantSystemRole.Admin
                        )
                        // Closes this options sheet once the role is chosen; the chooser is shown
                        // on the parent's fragment manager, not as a child of this sheet.
                        dismissAllowingStateLoss()
                    },
                    "Select role",
                    true
                )
            ).show(parentFragmentManager, "ChangeRole")
        }

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.changeTeamOption.isVisible = configuration.showChangeTeam
        binding.changeTeamOption.setOnClickListener {
            configuration.onChangeTeamClick()
            dismissAllowingStateLoss()
        }

        // The click action is chosen by comparing the participant's id to the viewer's id, while
        // the label below is chosen by showLeave.
        val leave = configuration.participant.user.userF.id == viewerRepository.getUserId()
        // The one row serves both remove and leave, so it is shown when either flag is set.
        binding.removeOption.isVisible = configuration.showRemove || configuration.showLeave
        binding.removeOption.text = if (configuration.showLeave) "Leave organization" else "Remove user"
        binding.removeOption.setOnClickListener {
            if (leave) configuration.onLeaveClick() else configuration.onRemoveClick()
            dismissAllowingStateLoss()
        }
    }

    override fun shouldDim() = true

    /**
     * The sheet opens fully expanded instead of in a peek state.
     */
    override fun defaultState(): Int = BottomSheetBehavior.STATE_EXPANDED
}
