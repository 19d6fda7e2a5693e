/*
 * Runs a bottom-sheet dialog for composing a new event and sending it through the view model. The
 * injected AddEventState holds Rx subjects that this dialog and every picker it opens share:
 * pickers write chosen values with onNext, and subscriptions set up in onViewCreated render those
 * values into the views. The text fields also publish each edit back into the same subjects.
 * Subscriptions are collected in one CompositeDisposable that is cleared when the view is
 * destroyed. Pressing send calls viewModel.create(), and creatingStatus then switches between the
 * send button and its progress indicator and dismisses the dialog on completion.
 */
package com.obvolin.obvolin.ui.event

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvolin.obvolin.R
import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.databinding.AddEventDialogBinding
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.combineLatest
import com.obvolin.obvolin.extensions.disableNewLine
import com.obvolin.obvolin.extensions.eventColor
import com.obvolin.obvolin.extensions.getHourPeriodBetween
import com.obvolin.obvolin.extensions.isWorkspace
import com.obvolin.obvolin.extensions.keyboardIsVisible
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.extensions.shortDateFormatPattern
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.extensions.showViewWhenDialogVisible
import com.obvolin.obvolin.extensions.toHoursAndMinutes
import com.obvolin.obvolin.extensions.userSpaceTitle
import com.obvolin.obvolin.ui.board.CardColor
import com.obvolin.obvolin.ui.calendar.ButtonModel
import com.obvolin.obvolin.ui.calendar.DayPickerDialog
import com.obvolin.obvolin.ui.calendar.TimePeriodPickerDialog
import com.obvolin.obvolin.ui.color.ColorTypeChooserDialog
import com.obvolin.obvolin.ui.event.participants.AddParticipantsDialog
import com.obvolin.obvolin.ui.event.participants.Participant
import com.obvolin.obvolin.ui.event.remind.RemindPeriod
import com.obvolin.obvolin.ui.event.remind.RemindPeriodPickerDialog
import com.obvolin.obvolin.ui.event.remind.custom.CustomRemindPeriodPickerDialog
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog
import com.obvolin.obvolin.ui.workspace.WorkspacePickerDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.math.min

@AndroidEntryPoint
class AddEventDialog : Hilt_AddEventDialog<AddEventDialogBinding>() {

    /**
     * Holds the draft event as subjects whose current values are read with .value (several times
     * with !!, so startDate, endDate and repeatType must already hold a value) and replaced with
     * onNext.
     */
    @Inject
    lateinit var state: AddEventState

    @Inject
    lateinit var viewerRepository: ViewerRepository

    private val viewModel: AddEventViewModel by viewModels()
    /**
     * Collects every Rx subscription made in onViewCreated. It is cleared rather than disposed in
     * onDestroyView, so the same instance can take new subscriptions if the view is created again.
     */
    private var disposable = CompositeDisposable()

    /**
     * Stays empty until onViewCreated fills it, so an onSlide call before then moves nothing.
     */
    private var bottomElements = listOf<View>()

    /**
     * Rebuilt from the binding on every access. Its order is the index into CardColor.cardColors
     * used for tinting and for mapping a clicked swatch back to a color, so reordering it changes
     * which color each swatch stands for.
     */
    private val colors
        get() = listOf(
            binding.color1,
            binding.color2,
            binding.color3,
            binding.color4,
            binding.color5,
            binding.color6,
            binding.color7,
            binding.color8,
            binding.color9,
            binding.color10
        )

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): AddEventDialogBinding {
        return AddEventDialogBinding.inflate(inflater, container, false)
    }

    /**
     * Collapsed height in dp converted to pixels. It equals the value the name watcher computes
     * for a one-line name without the limit message (262 + 85).
     */
    override fun peekHeight(): Float? = 347.toPx()

    /**
     * Shifts the bottom views by -262dp scaled by (1 - slideOffset). For example, offset 0
     * (collapsed) gives -262dp, 0.5 gives -131dp and 1 (expanded) gives 0. Negative offsets while
     * hiding would exceed a factor of 1, so min caps them at the collapsed shift.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        bottomElements.forEach {
            it.translationY = (-262).toPx() * min(1 - slideOffset, 1.0f)
        }
    }

    /**
     * Starting collapsed matches the -262dp translation applied to the bottom views before any
     * slide callback.
     */
    override fun defaultState() = BottomSheetBehavior.STATE_COLLAPSED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomElements = listOf(
            binding.participants,
            binding.participantsHeader,
            binding.eventDescriptionDivider,
            binding.bottomBar,
            binding.bottomBarDivider,
            binding.colorImage,
            binding.colorImageOutline,
            binding.pickerPanel,
            binding.participantMenuPanel,
            binding.remind,
            binding.send,
            binding.sendProgress
        )
        // Places the bottom views at the collapsed position immediately, because onSlide only
        // fires once the sheet actually moves.
        bottomElements.forEach { it.translationY = (-262).toPx() }

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        val participantAdapter = ParticipantAdapter().apply {
            setHasStableIds(true)
        }

        with(binding.participants) {
            layoutManager = LinearLayoutManager(this@AddEventDialog.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = participantAdapter
        }

        // Participant taps go to OpenParticipantMenuAction, which is given the adapter and this
        // dialog.
        participantAdapter.setOnClick(OpenParticipantMenuAction(participantAdapter, this))

        participantAdapter.onAddClick = {
            openAddParticipantsDialog(state)
        }

        // Every new participants list is pushed to the adapter on the main thread. Writes made
        // anywhere, including the pruning below and the add-participants dialog, re-render the
        // row.
        disposable.add(
            state.participants
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ParticipantRowsUpdater(participantAdapter))
        )

        // When the project user list arrives, the current participants are pruned and republished.
        // The current user, matched by email, is always kept. Every participant is kept if the
        // list is empty, and externals are always kept. A User survives only if its id appears in
        // the list, so with users [1, 2], User 3 is dropped.
        viewModel.users.observe(viewLifecycleOwner) { users  ->
            val participants = (state.participants.value ?: listOf<Participant>()).filter { participant ->
                if (participant.email == viewerRepository.getCurrentUser()?.email) return@filter true

                if (users.isEmpty()) true
                else when (participant) {
                    is Participant.External -> true
                    is Participant.User -> users.any { it.id == participant.userF.id }
                }
            }

            state.participants.onNext(participants)
        }

        // Tints swatch i with the primary color of CardColor.cardColors[i]. This assumes
        // cardColors has at least ten entries.
        colors.forEachIndexed { index, imageView ->
            imageView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(CardColor.cardColors[index].primary))
        }

        // Each color change recolors the color button and moves the selection mark among the
        // swatches.
        disposable.add(
            state.eventColor
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { color ->
                    binding.colorImage.imageTintList = ColorStateList.valueOf(color.primaryColor())
                    // selectColor matches swatches by their tint, which was set just above, so the
                    // tinting must come first.
                    selectColor(color)
                }
        )

        binding.colorImageOutline.setOnClickListener {
            openColorTypePicker(state)
        }

        // Tapping the overlay fades out both panels and the overlay itself, and sets each to GONE
        // only when its fade ends, so they stop taking touches after the animation.
        binding.colorPickerOverlay.setOnClickListener {
            binding.pickerPanel.animate().alpha(0f).withEndAction { binding.pickerPanel.visibility = View.GONE }
            binding.participantMenuPanel.animate().alpha(0f).withEndAction { binding.participantMenuPanel.visibility = View.GONE }
            binding.colorPickerOverlay.animate().alpha(0f).withEndAction { binding.colorPickerOverlay.visibility = View.GONE }

            // clear the selection flag of every participant
            participantAdapter.participants = participantAdapter.participants.map {
                // Rebuilds each participant with its first five components unchanged and the sixth
                // set to false. notifyDataSetChanged follows because the list is replaced
                // wholesale.
                it.copy(it.component1(), it.component2(), it.component3(), it.component4(), it.component5(), false)
            }
            participantAdapter.notifyDataSetChanged()
        }

        colors.forEach { color ->
            color.setOnClickListener {
                // The swatch's position in colors picks the CardColor. Clicking the overlay
                // programmatically then reuses its close-and-deselect logic.
                state.eventColor.onNext(CardColor.cardColors[colors.indexOf(it)])
                binding.colorPickerOverlay.performClick()
            }
        }

        // Re-renders the date and time labels whenever the start, end, repeat type or viewer
        // settings change.
        disposable.add(
            combineLatest(
                state.startDate,
                state.endDate,
                state.repeatType,
                viewerRepository.observeViewerUpdates().map(ViewerQuery.Viewer::settings)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (startDate, endDate, repeat, settings) ->
                    binding.eventDate.text = when (repeat) {
                        // Any repeat type other than these six falls through to the formatted
                        // start date, using the viewer's short date pattern with Locale.US.
                        RepeatTypeDialog.EVERY_DAY -> "Every day"
                        RepeatTypeDialog.EVERY_WORKDAY -> "Every workday"
                        RepeatTypeDialog.EVERY_WEEK -> "Every week"
                        RepeatTypeDialog.EVERY_MONTH -> "Every month"
                        RepeatTypeDialog.EVERY_YEAR -> "Every year"
                        RepeatTypeDialog.CUSTOM -> "Custom"
                        else -> SimpleDateFormat(settings.shortDateFormatPattern(), Locale.US).format(startDate.timeInMillis)
                    }

                    val start = startDate.toHoursAndMinutes(settings)
                    val end = endDate.toHoursAndMinutes(settings)
                    // The duration text comes from the context's getHourPeriodBetween for the
                    // start and end. The call is skipped when the fragment has no context.
                    val period = context?.getHourPeriodBetween(startDate, endDate)

                    binding.eventTime.text = "$start — $end ($period)"
                }
        )

        binding.eventDate.setOnClickListener {
            // Keyboard visibility is captured before the picker opens so the picker's callback can
            // restore it.
            openEventStartDayPicker(binding.eventName.keyboardIsVisible)
        }

        binding.eventTime.setOnClickListener {
            val isKeyboardVisible = binding.eventName.keyboardIsVisible
            // Both values are read with !!, so the time picker can only open after the state has
            // start and end dates.
            val startDate = state.startDate.value!!
            val endDate = state.endDate.value!!

            TimePeriodPickerDialog(
                TimePeriodPickerDialog.Configuration(
                    selectedDate = startDate,
                    endDate = endDate,

                    rightButtonModel = ButtonModel(text = "Continue"),
                    onRightButtonClick = { newStart, newEnd ->
                        state.startDate.onNext(newStart)
                        state.endDate.onNext(newEnd)
                    },
                    onDescriptionClick = { _, dialog ->
                        dialog.dismissAllowingStateLoss()
                    },

                    title = "Choose event time",
                    showDim = false
                )
            ).showViewWhenDialogVisible(binding.dim) {
                // Restores focus and the keyboard on the name field only if it was visible when
                // the picker opened. Every picker below repeats this.
                if (isKeyboardVisible) {
                    binding.eventName.requestFocus()
                    binding.eventName.showKeyboard(true)
                }
            }.show(parentFragmentManager, "EventPeriodPicker")
        }

        binding.eventName.disableNewLine()
        // Focuses the name field on open so the user can type the title immediately.
        binding.eventName.requestFocus()
        binding.eventName.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Publishes each edit, with null mapped to an empty string. The subscriptions
                // below compare against the field text, so this write does not echo back into the
                // view.
                this@AddEventDialog.state.eventName.onNext(s?.toString() ?: "")

                // The warning appears from 155 characters on.
                val isSymbolLimitReached = s.toString().length >= 155
                binding.taskNameSymbolLimitMessage.visibility = if (isSymbolLimitReached) View.VISIBLE else View.GONE

                // grow the peek height by the extra name lines and the limit message
                val symbolLimitHeight = if (isSymbolLimitReached) 20 else 0
                val lineHeight = 20
                val lines = binding.eventName.lineCount - 1
                val bottomPadding = 85

                // For example, a three-line name with the limit reached gives lines = 2 and result
                // = -262 - 40 - 20 = -322, so the peek becomes 322 + 85 = 407dp. One line with no
                // limit gives 347dp, which matches peekHeight().
                val result = ((-262) - (lineHeight * lines) - symbolLimitHeight)

                // behaviour is the sheet's BottomSheetBehavior. Changing peekHeight here keeps the
                // grown name field visible while collapsed.
                behaviour.peekHeight = (-result + bottomPadding).toPx().toInt()
            }
        })

        binding.eventLocation.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                this@AddEventDialog.state.eventLocation.onNext(s?.toString() ?: "")
            }
        })

        binding.eventDescription.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                this@AddEventDialog.state.eventDescription.onNext(s?.toString() ?: "")
            }
        })

        disposable.add(
            state.eventName.distinctUntilChanged()
                .subscribe {
                    // The icon shows disabled for a blank or whitespace-only name. Only the image
                    // changes, so the click handler must check the name itself.
                    binding.send.setImageResource(
                        if (it.trim().isEmpty()) R.drawable.ic_send_disabled_34dp else R.drawable.ic_send_34dp
                    )
                }
        )

        // Only the first value pre-fills the name field. Later emissions come from typing, and
        // pushing them back would reset the cursor. If the subject ends without a value, the error
        // is only printed.
        disposable.add(
            state.eventName
                .firstOrError()
                .subscribe({
                    // Writing only when the text differs avoids re-triggering the watcher and
                    // moving the cursor. After a write, the cursor goes to the end.
                    if (binding.eventName.text.toString() != it) {
                        binding.eventName.setText(it)
                        binding.eventName.setSelection(binding.eventName.text.length)
                    }
                }, {
                    it.printStackTrace()
                })
        )

        // Unlike the name, location keeps mirroring every distinct value, so external writes to
        // eventLocation update the field. The equality check stops the user's own typing from
        // being reset.
        disposable.add(
            state.eventLocation
                .distinctUntilChanged()
                .subscribe {
                    if (binding.eventLocation.text.toString() != it) {
                        binding.eventLocation.setText(it)
                        binding.eventLocation.setSelection(binding.eventLocation.text.length)
                    }
                }
        )

        // The location icon is hidden while focused and shown again only if the field is left
        // empty.
        binding.eventLocation.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.eventLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                binding.eventLocation.setCompoundDrawablesWithIntrinsicBounds(
                    if (binding.eventLocation.text.isEmpty()) {
                        R.drawable.ic_location_19dp
                    } else {
                        0
                    },
                0, 0, 0
                )
            }
        }

        disposable.add(
            state.eventDescription
                .distinctUntilChanged()
                .subscribe {
                    if (binding.eventDescription.text.toString() != it) {
                        binding.eventDescription.setText(it)
                        binding.eventDescription.setSelection(binding.eventDescription.text.length)
                    }
                }
        )

        binding.workspaceImage.setOnClickListener {
            openWorkspacePicker(state)
        }

        binding.workspaceTitle.setOnClickListener {
            openWorkspacePicker(state)
        }

        // For a private workspace, the viewer's own avatar is shown once the viewer has loaded;
        // otherwise the workspace avatar is used.
        disposable.add(
            state.selectedWorkspace
                .distinctUntilChanged { previous, current -> previous == current }
                .subscribe { workspace ->
                    val viewer = viewerRepository.viewerSubject.value
                    if (workspace.isWorkspace() && workspace.workspace.`private` && viewer != null) {
                        binding.workspaceImage.setAvatarImage(viewer)
                    } else {
                        binding.workspaceImage.setAvatarImage(workspace)
                    }

                    binding.workspaceTitle.setText(workspace.userSpaceTitle)

                    // A workspace with its own event color overrides whatever color is selected,
                    // so choosing a workspace can replace a manual color choice.
                    workspace.eventColor?.let { c -> state.eventColor.onNext(CardColor.fromString(c)) }
                }
        )

        binding.remind.setOnClickListener {
            openRemindPicker(state)
        }

        disposable.add(
            state.remindPeriod.subscribe {
                // RemindPeriod.None clears the button text; any other period shows its
                // description.
                binding.remind.setText(if (it == RemindPeriod.None) null else it.description)
            }
        )

        binding.send.setOnClickListener {
            // This guard is what actually blocks sending a blank name, since the disabled icon
            // does not disable the button.
            if (binding.eventName.text.trim().isEmpty()) return@setOnClickListener

            viewModel.create()
        }

        viewModel.creatingStatus.observe(viewLifecycleOwner) {
            // Progress swaps the button for the spinner. Completed refreshes the viewer and closes
            // the dialog. Error restores the button and shows a toast. None restores the button.
            if (it == CreatingStatus.Progress) {
                binding.send.visibility = View.INVISIBLE
                binding.sendProgress.visibility = View.VISIBLE
            } else if (it == CreatingStatus.Completed) {
                viewerRepository.updateViewer()
                dismissAllowingStateLoss()
            } else if (it is CreatingStatus.Error) {
                binding.send.visibility = View.VISIBLE
                binding.sendProgress.visibility = View.GONE

                Toast.makeText(context, "Network error occurred while creating an event", Toast.LENGTH_SHORT).show()
            } else if (it == CreatingStatus.None) {
                binding.send.visibility = View.VISIBLE
                binding.sendProgress.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing here stops the Rx subscriptions from touching the binding after the view is
        // gone. LiveData observers end on their own with viewLifecycleOwner.
        disposable.clear()
    }

    /**
     * Picking a day moves both dates to that day through updateDates and closes the picker. The
     * repeat button stacks the repeat picker on top. repeatType must already hold a value because
     * it is read with !!.
     */
    internal fun openEventStartDayPicker(isKeyboardVisible: Boolean) {
        val currentDate = state.startDate.value
        DayPickerDialog(
            DayPickerDialog.Configuration(
                selectedDate = currentDate,

                buttonModel = ButtonModel(text = "Continue"),
                onDateClicked = { newDate, dialog ->
                    updateDates(state, newDate)
                    dialog.dismissAllowingStateLoss()
                },
                onButtonClicked = {},
                onRepeatButtonClick = {
                    openRepeatPicker(state, isKeyboardVisible)
                },

                title = "Choose event date",
                showRepeatButton = true,
                selectedRepeatType = state.repeatType.value!!,
                repeatFinishButtonModel = ButtonModel(backgroundColor = Color.parseColor("#0094FF"), textColor = Color.WHITE, text ="Continue"),
                showDim = false,
            )
        ).showViewWhenDialogVisible(binding.dim) {
            if (isKeyboardVisible) {
                binding.eventName.requestFocus()
                binding.eventName.showKeyboard(true)
            }
        }.show(parentFragmentManager, "EventDayTimePicker")
    }

    /**
     * The repeat choice is written straight into repeatType, which the combined subscription turns
     * into the date label.
     */
    private fun openRepeatPicker(state: AddEventState, isKeyboardVisible: Boolean) {
        RepeatTypeDialog(
            RepeatTypeDialog.Configuration(
                startDate = state.startDate.value!!,
                selectedItem = state.repeatType.value,
                onRepeatItemSelected = { repeatType ->
                    state.repeatType.onNext(repeatType)
                }
            )
        ).showViewWhenDialogVisible(binding.dim) {
            if (isKeyboardVisible) {
                binding.eventName.requestFocus()
                binding.eventName.showKeyboard(true)
            }
        }.show(parentFragmentManager, "RepeatPicker")
    }

    /**
     * A standard period is written directly. The custom option opens a second picker that writes
     * to the same remindPeriod subject.
     */
    private fun openRemindPicker(state: AddEventState) {
        val isKeyboardVisible = binding.eventName.keyboardIsVisible
        RemindPeriodPickerDialog(
            RemindPeriodPickerDialog.Configuration(
                selectedPeriod = state.remindPeriod.value,
                onPeriodSelected = { period ->
                    state.remindPeriod.onNext(period)
                },
                onSetCustomRemindClicked = {
                    openRemindCustomPicker(state)
                },
                title = "Remind",
                showDim = false
            )
        ).showViewWhenDialogVisible(binding.dim) {
            if (isKeyboardVisible) {
                binding.eventName.requestFocus()
                binding.eventName.showKeyboard(true)
            }
        }.show(parentFragmentManager, "RemindPicker")
    }

    /**
     * The dialog is seeded with the current participants, the project users wrapped as unselected
     * User entries, and recently invited emails wrapped as External entries. Any missing source
     * becomes an empty list. The whole returned list replaces the participants.
     */
    private fun openAddParticipantsDialog(state: AddEventState) {
        val isKeyboardVisible = binding.eventName.keyboardIsVisible
        AddParticipantsDialog(
            AddParticipantsDialog.Configuration(
                addedParticipants = state.participants.value ?: listOf(),
                projectParticipants = viewModel.users.value?.map { Participant.User(it, false) } ?: listOf(),
                recentlyInvited = viewerRepository
                    .viewerSubject
                    .value
                    ?.eventRecentlyInvited
                    ?.map { Participant.External(it.email) }
                    ?: listOf(),
                onParticipantSelected = {
                    state.participants.onNext(it)
                },
                title = "Add participants",
                showDim = false
            )
        ).showViewWhenDialogVisible(binding.dim) {
            if (isKeyboardVisible) {
                binding.eventName.requestFocus()
                binding.eventName.showKeyboard(true)
            }
        }.show(parentFragmentManager, "AddParticipantsDialog")
    }

    private fun openRemindCustomPicker(state: AddEventState) {
        val isKeyboardVisible = binding.eventName.keyboardIsVisible
        CustomRemindPeriodPickerDialog(
            CustomRemindPeriodPickerDialog.Configuration(
                selectedPeriod = state.remindPeriod.value,
                onPeriodSelected = { period ->
                    state.remindPeriod.onNext(period)
                },
                title = "Custom Reminder",
                showDim = false
            )
        ).showViewWhenDialogVisible(binding.dim) {
            if (isKeyboardVisible) {
                binding.eventName.requestFocus()
                binding.eventName.showKeyboard(true)
            }
        }.show(parentFragmentManager, "CustomRemindPicker")
    }

    private fun openWorkspacePicker(state: AddEventState) {
        val isKeyboardVisible = binding.eventName.keyboardIsVisible
        WorkspacePickerDialog(
            WorkspacePickerDialog.Configuration(
                showDim = false,
                selectedUserSpace = state.selectedWorkspace.value,
                onWorkspaceClicked = { workspace ->
                    state.selectedWorkspace.onNext(workspace)
                }
            )
        ).showViewWhenDialogVisible(binding.dim) {
            if (isKeyboardVisible) {
                binding.eventName.requestFocus()
                binding.eventName.showKeyboard(true)
            }
        }.show(parentFragmentManager, "WorkspacePicker")
    }

    /**
     * With no color chosen yet, the first CardColor's name is passed as the selection. This is the
     * only picker opened with showDim = true.
     */
    private fun openColorTypePicker(state: AddEventState) {
        val isKeyboardVisible = binding.eventName.keyboardIsVisible
        ColorTypeChooserDialog(
            ColorTypeChooserDialog.Configuration(
                items = viewModel.colorTypes.value ?: listOf(),
                selectedColor = state.eventColor.value?.name ?: CardColor.cardColors.first().name,
                onItemSelected = { colorType ->
                    state.eventColor.onNext(CardColor.fromString(colorType.color))
                },
                title = "Change type",
                showDim = true
            )
        ).showViewWhenDialogVisible(binding.dim) {
            if (isKeyboardVisible) {
                binding.eventName.requestFocus()
                binding.eventName.showKeyboard(true)
            }
        }.show(parentFragmentManager, "ColorTypePicker")
    }

    /**
     * Moves both dates to newDate's year, month and day while keeping their times. The Calendars
     * held by the subjects are modified in place (also returns the same instance) and then
     * re-emitted.
     */
    private fun updateDates(state: AddEventState, newDate: Calendar) {
        val oldStartDate = state.startDate.value!!
        val oldEndDate = state.endDate.value!!

        val startDate = oldStartDate.also {
            it.set(newDate.get(Calendar.YEAR), newDate.get(Calendar.MONTH), newDate.get(Calendar.DAY_OF_MONTH))
        }
        val endDate = oldEndDate.also {
            it.set(newDate.get(Calendar.YEAR), newDate.get(Calendar.MONTH), newDate.get(Calendar.DAY_OF_MONTH))

            // If the move leaves the end before the start, the end goes one day later. For
            // example, with start 23:00 and end 01:00 moved to the 5th, the end lands at 01:00 on
            // the 5th, before the start, so it becomes 01:00 on the 6th.
            if (startDate.timeInMillis > it.timeInMillis) {
                it.add(Calendar.DAY_OF_MONTH, 1)
            }
        }

        state.startDate.onNext(startDate)
        state.endDate.onNext(endDate)
    }

    private fun selectColor(selectedColor: CardColor) {
        colors.forEach {
            it.setImageResource(
                if (it.backgroundTintList?.defaultColor == selectedColor.primaryColor()) {
                    R.drawable.ic_color_selection
                } else {
                    R.drawable.ic_color_selection_empty
                }
            )
        }
    }

    /**
     * Converts dp to pixels with the system display metrics rather than this fragment's resources.
     */
    private fun Number.toPx(): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
    )
}
