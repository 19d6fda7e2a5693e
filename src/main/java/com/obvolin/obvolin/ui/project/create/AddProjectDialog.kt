/*
 * A dialog for creating a project that collects a name, a due date, a workspace or folder and
 * participants, and asks the view model to create it. Every input writes into a subject on the
 * injected AddProjectState, and subscriptions held in one CompositeDisposable render those
 * subjects back into the views. The day picker, the workspace picker and the participant picker
 * also write their results into those subjects and read the current values to preselect. The view
 * model's creatingStatus switches between the send icon and the progress indicator, and it closes
 * the dialog when creation completes.
 */
package com.obvolin.obvolin.ui.project.create

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo3.api.Optional
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.AddProjectDialogBinding
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.combineLatest
import com.obvolin.obvolin.extensions.disableNewLine
import com.obvolin.obvolin.extensions.fullName
import com.obvolin.obvolin.extensions.keyboardIsVisible
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.extensions.setDateText
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.extensions.showViewWhenDialogVisible
import com.obvolin.obvolin.extensions.toOptionalOrAbsent
import com.obvolin.obvolin.extensions.toPx
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.ui.calendar.ButtonModel
import com.obvolin.obvolin.ui.calendar.DayPickerDialog
import com.obvolin.obvolin.ui.event.ParticipantAdapter
import com.obvolin.obvolin.ui.event.ParticipantDetails
import com.obvolin.obvolin.ui.event.participants.AddParticipantsDialog
import com.obvolin.obvolin.ui.event.participants.Participant
import com.obvolin.obvolin.ui.task.NoDate
import com.obvolin.obvolin.ui.workspace.WorkspacePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class AddProjectDialog : Hilt_AddProjectDialog<AddProjectDialogBinding>() {
    private val viewModel: AddProjectViewModel by viewModels()

    /**
     * Holds the form values as subjects. Views and pickers push with onNext, and current values
     * are read through .value, so later code assumes these subjects already hold a value.
     */
    @Inject
    lateinit var state: AddProjectState

    @Inject
    lateinit var viewerRepository: ViewerRepository

    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions if the view is created again.
     */
    private var disposable = CompositeDisposable()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?) =
        AddProjectDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        val adapter = ParticipantAdapter()
        binding.participants.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.participants.adapter = adapter

        // x is the horizontal tap position and is used only to place the menu. Owners get no menu
        // at all.
        adapter.setOnClick { (participant, x) ->
            if (participant.isOwner) {
                return@setOnClick
            }
            // Mark the tapped participant so the menu applies to it
            val participants = adapter.participants.map { current ->
                current.copy(selected = current == participant)
            }

            adapter.participants = participants
            adapter.notifyDataSetChanged()

            binding.makeOwner.visibility = View.GONE
            binding.participantMenuDivider.visibility = View.GONE

            // Both fades start from alpha 0 after the view is made visible. The overlay then
            // catches the next outside tap, which closes the menu.
            binding.overlay.alpha = 0f
            binding.overlay.visibility = View.VISIBLE
            binding.overlay.animate()
                .setListener(null)
                .alpha(1f)

            binding.participantMenuPanel.alpha = 0f
            binding.participantMenuPanel.visibility = View.VISIBLE
            binding.participantMenuPanel.animate()
                .setListener(null)
                .alpha(1f)

            val widthPx = Resources.getSystem().displayMetrics.widthPixels
            val maxWidthPx = (widthPx - 24.toPx()).toFloat()

            // Center the menu under the tapped item while keeping it on screen
            val participantMenuWidthPx = binding.participantMenuPanel.width.toFloat()
            // The menu is centred on x and clamped between 0 and the screen width minus 24dp minus
            // the menu width. For example, with a 1008px limit and a 300px menu, x=100 gives
            // max(0, -50)=0, and x=1000 gives min(850, 708)=708.
            binding.participantMenuPanel.translationX = minOf(maxOf(0f, x - participantMenuWidthPx / 2f), maxWidthPx - participantMenuWidthPx)

            // Sets organiser to true only on the user whose id matches the tapped one and to false
            // on every other user, leaving external entries unchanged. The overlay click then
            // hides the menu and clears the selection.
            binding.makeOwner.setOnClickListener {
                state.participants.onNext(state.participants.value!!.map { item ->
                    if (item is Participant.User) {
                        item.copy(organiser = item.userF.id == participant.id)
                    } else {
                        item
                    }
                })
                binding.overlay.performClick()
            }

            // External participants are matched by email and users by userF.id, because the
            // adapter mapping below stores the email as the id for external entries.
            binding.removeParticipant.setOnClickListener {
                state.participants.onNext(state.participants.value!!.toMutableList().apply {
                    removeAll { item ->
                        if (participant.external) {
                            item is Participant.External && participant.id == item.email
                        } else {
                            item is Participant.User && participant.id == item.userF.id
                        }
                    }
                })
                binding.overlay.performClick()
            }

            return@setOnClick
        }

        adapter.onAddClick = {
            openAddParticipantsDialog(state)
        }

        // Fades both views out and sets them to GONE only when the animation ends. It also drops
        // the selected flag from every item, so no row stays highlighted.
        binding.overlay.setOnClickListener {
            binding.participantMenuPanel.animate()
                .alpha(0f)
                .withEndAction {
                    binding.participantMenuPanel.visibility = View.GONE
                }
            binding.overlay.animate()
                .alpha(0f)
                .withEndAction {
                    binding.overlay.visibility = View.GONE
                }

            adapter.participants = adapter.participants.toMutableList().map { it.copy(selected = false) }
            adapter.notifyDataSetChanged()
        }
        // Rebuilds the adapter list on every emission. External entries use their email as both id
        // and name with no avatar, and a user without a full name gets an empty name.
        disposable.add(
            state.participants
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { participants ->
                    adapter.participants = participants.map { item ->
                        when (item) {
                            is Participant.External -> ParticipantDetails(
                                id = item.email,
                                avatar = null,
                                name = item.email,
                                external = true
                            )
                            is Participant.User -> ParticipantDetails(
                                id = item.userF.id,
                                avatar = item.userF.avatar,
                                name = item.userF.fullName ?: "",
                                isOwner = item.organiser,
                                external = false
                            )
                        }
                    }

                    adapter.notifyDataSetChanged()
                }
        )

        // combineLatest waits until both the due date and the viewer settings have emitted, and
        // then redraws the date when either one changes. The !! requires endDate never to hold
        // null.
        disposable.add(
            combineLatest(
                state.endDate,
                viewerRepository.settings
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (endDate, settings) ->
                    binding.dueDate.setDateText(endDate!!, settings)
                }
        )

        binding.dueDate.setOnClickListener {
            // The keyboard state is captured before the picker opens, so the actionOnPause
            // callback can reopen the keyboard only if it was showing.
            val isKeyboardVisible = binding.projectName.keyboardIsVisible
            // Tapping a date stores it and closes the picker. The extra button stores NoDate
            // instead of a date.
            DayPickerDialog(
                DayPickerDialog.Configuration(
                    selectedDate = state.endDate.value,
                    onDateClicked = { date, dialog ->
                        state.endDate.onNext(date)
                        dialog.dismissAllowingStateLoss()
                    },
                    onButtonClicked = {
                        state.endDate.onNext(NoDate)
                    },
                    buttonModel = ButtonModel(
                        backgroundColor = Color.parseColor("#E8EBEF"),
                        textColor = Color.BLACK,
                        text = "No due date"
                    )
                )
            ).showViewWhenDialogVisible(
                view = binding.dim,
                actionOnPause = { if (isKeyboardVisible) binding.projectName.showKeyboard(true) }
            ).show(parentFragmentManager, "DayPicker")
        }

        binding.projectName.disableNewLine()
        binding.projectName.apply {
            // Appends a 55-character cap to the filters the field already has instead of replacing
            // them.
            filters = filters + arrayOf(InputFilter.LengthFilter(55))
        }
        binding.projectName.requestFocus()
        binding.projectName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // Every edit pushes the full text into state.name, and a null Editable is stored
                // as an empty string.
                state.name.onNext(p0?.toString() ?: "")
            }
        })

        // distinctUntilChanged skips repeated names. The send icon shows as disabled when the name
        // is blank after trimming, so "  " counts as empty.
        disposable.add(
            state.name
                .distinctUntilChanged()
                .subscribe { name ->
                    binding.send.setImageResource(
                        if (name.trim().isEmpty()) R.drawable.ic_send_disabled_34dp else R.drawable.ic_send_34dp
                    )
                    // The field is rewritten only when the name came from somewhere other than
                    // typing. Without this check, setText would fire afterTextChanged and push the
                    // value again, and the cursor would jump on every keystroke. After setText the
                    // cursor is moved to the end.
                    if (binding.projectName.text.toString() != name) {
                        binding.projectName.setText(name)
                        binding.projectName.setSelection(binding.projectName.text.length)
                    }
                }
        )

        binding.workspaceImage.setOnClickListener {
            openWorkspacePicker(state)
        }

        binding.workspaceTitle.setOnClickListener {
            openWorkspacePicker(state)
        }

        // This subscription has no observeOn, so it runs on whichever thread the state subjects
        // emit from.
        disposable.add(
            combineLatest(
                state.selectedWorkspace,
                state.selectedFolder
            ).subscribe{ (workspace, folder) ->
                binding.workspaceImage.setAvatarImage(workspace)
                // A selected folder's name takes priority, and the workspace's full name is shown
                // when the folder Optional is absent.
                binding.workspaceTitle.text = folder.getOrNull()?.name ?: workspace.fullName()
            }
        )

        binding.send.setOnClickListener {
            // Applies the same trimmed-blank rule as the send icon, so a blank name never reaches
            // createProject.
            if (state.name.value?.trim().isNullOrEmpty().not()) {
                viewModel.createProject()
            }
        }

        viewModel.creatingStatus.observe(viewLifecycleOwner) { creatingStatus ->
            when (creatingStatus) {
                // While the request runs, the send button stays in the layout but is hidden, and
                // the progress indicator is shown in its place.
                CreatingStatus.Progress -> {
                    binding.send.isInvisible = true
                    binding.sendProgress.isVisible = true
                }
                CreatingStatus.Completed -> {
                    dismissAllowingStateLoss()
                }
                is CreatingStatus.Error -> {
                    binding.send.isInvisible = false
                    binding.sendProgress.isGone = true
                    Toast.makeText(
                        context,
                        "Network error occurred while creating a project",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                CreatingStatus.None -> {
                    binding.send.isInvisible = false
                    binding.sendProgress.isGone = true
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends all subscriptions that touch binding before the view goes away.
        disposable.clear()
    }

    /**
     * The picker preselects the current workspace and folder. Choosing a folder sets both the
     * workspace and the folder, while choosing a workspace sets the workspace and resets the
     * folder to absent.
     */
    private fun openWorkspacePicker(state: AddProjectState) {
        val isKeyboardVisible = binding.projectName.keyboardIsVisible
        WorkspacePickerDialog(
            WorkspacePickerDialog.Configuration(
                selectedUserSpace = state.selectedWorkspace.value?.let(::UserSpace),
                selectedFolder = state.selectedFolder.value?.getOrNull(),
                onWorkspaceFolderClicked = { (space, folder) ->
                    state.selectedWorkspace.onNext(space.workspace)
                    state.selectedFolder.onNext(folder.toOptionalOrAbsent())
                },
                onWorkspaceClicked = { space ->
                    state.selectedWorkspace.onNext(space.workspace)
                    state.selectedFolder.onNext(Optional.absent())
                }
            )
        ).showViewWhenDialogVisible(
            view = binding.dim,
            actionOnPause = { if (isKeyboardVisible) binding.projectName.showKeyboard(true) }
        ).show(parentFragmentManager, "WorkspacePicker")
    }

    private fun openAddParticipantsDialog(state: AddProjectState) {
        val isKeyboardVisible = binding.projectName.keyboardIsVisible
        // The picker receives the current participant list and recently invited emails as external
        // entries. Its result replaces state.participants as a whole.
        AddParticipantsDialog(
            AddParticipantsDialog.Configuration(
                addedParticipants = state.participants.value.orEmpty(),
                projectParticipants = emptyList(),
                recentlyInvited = viewerRepository.viewerSubject.value?.projectRecentlyInvited?.map { Participant.External(it.email) }.orEmpty(),
                onParticipantSelected = { participants ->
                    state.participants.onNext(participants)
                },
                title = "Add participants",
                false
            )
        ).showViewWhenDialogVisible(
            view = binding.dim,
            actionOnPause = { if (isKeyboardVisible) binding.projectName.showKeyboard(true) }
        ).show(parentFragmentManager, "AddParticipantsDialog")
    }
}
