/*
 * Shows a bottom sheet for composing a new task, and binds its inputs to the shared AddTaskState
 * subjects. Typing, or picking in one of the child picker dialogs, pushes values into those
 * subjects. Subscriptions set up in onViewCreated redraw the matching views, so stored values
 * reappear when the sheet is opened again. Sending calls the view model's create, and its
 * CreatingStatus switches between the send button and a progress indicator, shows an error toast,
 * or dismisses the sheet. Each picker is shown through showViewWhenDialogVisible with the dim
 * view, with a callback that reopens the keyboard if it was visible when the picker was opened.
 */
package com.obvolin.obvolin.ui.task

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.AddTaskDialogBinding
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.combineLatest
import com.obvolin.obvolin.extensions.disableNewLine
import com.obvolin.obvolin.extensions.getKeyboardIsVisible
import com.obvolin.obvolin.extensions.getTaskColor
import com.obvolin.obvolin.extensions.getUserSpaceTitle
import com.obvolin.obvolin.extensions.isWorkspace
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.extensions.shortDateFormatPattern
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.extensions.showViewWhenDialogVisible
import com.obvolin.obvolin.ui.board.CardColor
import com.obvolin.obvolin.ui.calendar.ButtonModel
import com.obvolin.obvolin.ui.calendar.DayPickerDialog
import com.obvolin.obvolin.ui.calendar.TimePickerDialog
import com.obvolin.obvolin.ui.color.ColorTypeChooserDialog
import com.obvolin.obvolin.ui.login.afterTextChanged
import com.obvolin.obvolin.ui.people.AssigneePickerDialog
import com.obvolin.obvolin.ui.repeat.RepeatDueDateDialog
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog
import com.obvolin.obvolin.ui.workspace.WorkspacePickerDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Epoch-zero calendar used as the "no date" marker; the dialog tests timeInMillis == 0L rather
 * than identity, so any calendar at epoch zero counts as no date.
 */
val NoDate: Calendar = Calendar.getInstance().apply { timeInMillis = 0L }

/**
 * Pads a single character with a leading zero when show is true: "5" becomes "05", while "12", the
 * empty string, and any value with show false come back unchanged.
 */
fun String.showSecondDigit(show: Boolean): String {
    return if (show && this.length == 1) {
        "0$this"
    } else {
        this
    }
}

@AndroidEntryPoint
class AddTaskDialog : Hilt_AddTaskDialog() {
    /**
     * Position here matches color1..color10 in colors; the tinting loop and the swatch click
     * handler both index across the two lists, so they must keep the same length and order.
     */
    private val cardColors = listOf(
            CardColor.fromString("blue"),
            CardColor.fromString("sky"),
            CardColor.fromString("sea"),
            CardColor.fromString("swamp"),
            CardColor.fromString("green"),
            CardColor.fromString("grass"),
            CardColor.fromString("orange"),
            CardColor.fromString("brown"),
            CardColor.fromString("rose"),
            CardColor.fromString("purple")
    )

    /**
     * Scoped to this dialog through viewModels(), so users, colorTypes and creatingStatus come
     * from the dialog's own view model.
     */
    private val viewModel: AddTaskViewModel by viewModels()

    @Inject
    lateinit var viewerRepository: ViewerRepository

    @Inject
    lateinit var state: AddTaskState

    /**
     * Recreated in onViewCreated and cleared in onDestroyView; the separate disposables below are
     * each disposed there too.
     */
    private var compositeDisposable: CompositeDisposable? = null
    private var taskNameDisposable: Disposable? = null
    private var colorDisposable: Disposable? = null
    private var workspaceDisposable: Disposable? = null
    private var assigneeDisposable: Disposable? = null
    private var taskDateDisposable: Disposable? = null
    private var dueDateDisposable: Disposable? = null
    private var estimationTimeDisposable: Disposable? = null

    /**
     * Builds a fresh list from the current binding on every access, so it is only usable while the
     * view exists; indexOf in the swatch click handler relies on this order.
     */
    private val colors: List<ImageView>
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

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): AddTaskDialogBinding {
        return AddTaskDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new container per view, because onDestroyView clears the previous one.
        compositeDisposable = CompositeDisposable()
        // Tints each swatch with the primary of the card color at the same index; Color.parseColor
        // throws IllegalArgumentException on a malformed string.
        colors.forEachIndexed { i, imageView ->
            imageView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(cardColors[i].primary))
        }

        binding.taskName.disableNewLine()
        binding.taskName.requestFocus()
        // Every edit is pushed to the shared state. The limit message shows at 155 characters or
        // more, so 154 hides it and 155 shows it.
        binding.taskName.afterTextChanged {
            state.taskName.onNext(it)
            binding.taskNameSymbolLimitMessage.visibility = if (it.length >= 155) View.VISIBLE else View.GONE
        }
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The BehaviorSubject replays the current color on subscribe, so the icon and the swatch
        // marks are set on first show. observeOn delivers that first value on the main thread
        // after this method returns. Exceptions from drawing are caught, so a bad color does not
        // end the subscription.
        colorDisposable = state.taskColor.observeOn(AndroidSchedulers.mainThread()).subscribe({
            try {
                binding.colorImage.imageTintList = ColorStateList.valueOf(it.primaryColor())
                selectColor(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {
            Log.d("DDDD", it.toString())
        })

        binding.colorImageOutline.setOnClickListener {
            openColorTypePicker(state)
        }
        // Fades the swatch panel to transparent and then hides it. Swatch clicks call performClick
        // to reuse this closing animation.
        binding.colorPicker.setOnClickListener {
            binding.colorPicker.animate()
                    .alpha(0.0f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.colorPicker.visibility = View.GONE
                        }
                    })
        }
        colors.forEach { imageView ->
            imageView.setOnClickListener {
                // indexOf maps the tapped view back to its position, which then picks the card
                // color at the same index.
                state.taskColor.onNext(cardColors[colors.indexOf(it)])
                binding.colorPicker.performClick()
            }
        }
        binding.assigneeImage.setOnClickListener {
            openAssigneePicker(state)
        }
        binding.assigneeName.setOnClickListener {
            openAssigneePicker(state)
        }
        binding.workspaceImage.setOnClickListener {
            openWorkspacePicker(state)
        }
        binding.workspaceTitle.setOnClickListener {
            openWorkspacePicker(state)
        }
        // selectedUser has no default, so nothing is drawn until a user is set, either one kept in
        // the shared state or one chosen by the users observer below.
        assigneeDisposable = state.selectedUser.subscribe {
            binding.assigneeImage.setAvatarImage(it)
            binding.assigneeName.setText(it.fullName)
        }
        // Keep the selected assignee if present in the list, otherwise prefer the current user
        viewModel.users.observe(viewLifecycleOwner, {
            // Given users [A, B, C]: if B is selected, nothing changes. If D is selected or nobody
            // is, the current user is picked when in the list, otherwise A. An empty list leaves
            // the selection alone.
            if (it.isNotEmpty() && !it.any { user -> user.id == state.selectedUser.value?.id }) {
                state.selectedUser.onNext(it.find { user -> user.id == viewerRepository.getCurrentUser()?.id }
                        ?: it.first())
            }
        })

        // distinctUntilChanged redraws the send icon only when the text changes; a whitespace-only
        // name shows the disabled icon.
        taskNameDisposable = state.taskName.distinctUntilChanged().subscribe {
            binding.send.setImageResource(if (it.trim().isBlank()) R.drawable.ic_send_disabled_34dp else R.drawable.ic_send_34dp)
        }
        // Takes the stored name once to refill the field when the dialog reopens. The comparison
        // avoids resetting identical text, which would fire afterTextChanged again. The cursor is
        // then moved to the end.
        compositeDisposable?.add(state.taskName.firstOrError().subscribe({
            if (binding.taskName.text.toString() != it) {
                binding.taskName.setText(it)
                binding.taskName.setSelection(binding.taskName.text.length)
            }
        }, {

        }))
        // A private workspace shows the viewer's avatar instead of its own. A workspace that
        // defines a task color overrides the current task color, so picking a workspace can
        // replace a color chosen earlier.
        workspaceDisposable = state.selectedWorkspace.subscribe {
            val viewer = viewerRepository.viewerSubject.value
            if (it.isWorkspace() && it.workspace.private && viewer != null) {
                binding.workspaceImage.setAvatarImage(viewer)
            } else {
                binding.workspaceImage.setAvatarImage(it)
            }
            binding.workspaceTitle.text = it.getUserSpaceTitle()
            it.getTaskColor()?.let { color ->
                state.taskColor.onNext(CardColor.fromString(color))
            }
        }

        binding.send.setOnClickListener {
            // A blank or whitespace-only name does nothing, matching the disabled send icon.
            if (binding.taskName.text.trim().isBlank()) return@setOnClickListener
            viewModel.create()
        }
        binding.timeBlockLocation.setOnClickListener {
            // Keyboard visibility is read before the picker opens, so the picker's callback knows
            // whether to bring the keyboard back.
            openTaskDayPicker(binding.taskName.getKeyboardIsVisible())
        }
        // combineLatest emits once all three sources have a value, then on any change. An
        // epoch-zero date shows "Waiting List" whatever the repeat type. Otherwise a repeat type
        // shows its label, and a non-repeating date is formatted with the user's short date
        // pattern in Locale.US.
        taskDateDisposable = combineLatest(state.selectedTaskDate, state.repeatType, viewerRepository.settings).subscribe {
            val (date, repeatType, settings) = it
            binding.timeBlockLocation.text = when {
                date.timeInMillis == 0L -> "Waiting List"
                repeatType == RepeatTypeDialog.EVERY_DAY -> "Every day"
                repeatType == RepeatTypeDialog.EVERY_WORKDAY -> "Every workday"
                repeatType == RepeatTypeDialog.EVERY_WEEK -> "Every week"
                repeatType == RepeatTypeDialog.EVERY_MONTH -> "Every month"
                repeatType == RepeatTypeDialog.EVERY_YEAR -> "Every year"
                repeatType == RepeatTypeDialog.CUSTOM -> "Custom"
                else -> SimpleDateFormat(settings.shortDateFormatPattern(), Locale.US).format(Date(date.timeInMillis))
            }
            // The repeat icon appears only for a dated task that repeats; 0 means no drawable.
            binding.timeBlockLocation.setCompoundDrawablesWithIntrinsicBounds(
                    if (date.timeInMillis != 0L && repeatType != RepeatTypeDialog.NEVER) {
                        R.drawable.ic_repeat_18dp
                    } else {
                        0
                    }, 0, 0, 0)
        }

        binding.dueDate.setOnClickListener {
            val isKeyboardVisible = binding.taskName.getKeyboardIsVisible()
            // A non-repeating task picks a calendar date, while a repeating one picks a due date
            // relative to each occurrence.
            if (state.repeatType.value == RepeatTypeDialog.NEVER) {
                openDueDatePicker(isKeyboardVisible)
            } else {
                openRepeatDueDatePicker(state, isKeyboardVisible)
            }
        }
        binding.estimationTime.setOnClickListener {
            // The picker starts from the stored estimate, or from 0:00 if there is none.
            val dialog = TimePickerDialog(state.estimationTime.value
                    ?: Pair(0, 0)) { hours, minutes ->
                state.estimationTime.onNext(hours to minutes)
            }
            val isKeyboardVisible = binding.taskName.getKeyboardIsVisible()

            dialog.showViewWhenDialogVisible(binding.dim) {
                if (isKeyboardVisible) {
                    binding.taskName.showKeyboard(true)
                }
            }
            dialog.show(parentFragmentManager, "TimePicker")
        }
        // Formats the estimate as hours and zero-padded minutes: (1, 5) shows "1:05h", (12, 30)
        // shows "12:30h", and (0, 0) shows nothing.
        estimationTimeDisposable = state.estimationTime.subscribe {
            val (hours, minutes) = it
            if (hours == 0 && minutes == 0) {
                binding.estimationTime.text = ""
            } else {
                val minutes = minutes.toString().showSecondDigit(true)
                binding.estimationTime.text = "${hours}:${minutes}h"
            }
        }
        dueDateDisposable = combineLatest(state.selectedDueDate, state.repeatType, state.repeatDueDate, viewerRepository.settings)
                .subscribe {
                    val (calendar, repeatType, dueDateOption, settings) = it
                    // For a repeating task, the relative option wins over any stored calendar
                    // date, so NOT_SET shows an empty label even if a date is stored. For a
                    // non-repeating task, epoch zero shows empty and any other date is formatted.
                    binding.dueDate.text = when {
                        repeatType != RepeatTypeDialog.NEVER && dueDateOption == RepeatDueDateDialog.NOT_SET -> ""
                        repeatType != RepeatTypeDialog.NEVER && dueDateOption == RepeatDueDateDialog.SAME_DAY -> "Same day"
                        repeatType != RepeatTypeDialog.NEVER && dueDateOption == RepeatDueDateDialog.NEXT_DAY -> "Next day"
                        calendar.timeInMillis == 0L -> ""
                        else -> SimpleDateFormat(settings.shortDateFormatPattern(), Locale.US).format(Date(calendar.timeInMillis))
                    }
                }
        // Progress swaps the send icon for the spinner. Completed closes the sheet. Error restores
        // the icon and shows a toast, and None restores the icon.
        viewModel.creatingStatus.observe(viewLifecycleOwner, {
            if (it is CreatingStatus.Progress) {
                binding.send.visibility = View.INVISIBLE
                binding.sendProgress.visibility = View.VISIBLE
            } else if (it is CreatingStatus.Completed) {
                dismissAllowingStateLoss()
            } else if (it is CreatingStatus.Error) {
                binding.send.visibility = View.VISIBLE
                binding.sendProgress.visibility = View.GONE
                Toast.makeText(context, "Network error occurred while creating a task", Toast.LENGTH_SHORT).show()
            } else if (it is CreatingStatus.None) {
                binding.send.visibility = View.VISIBLE
                binding.sendProgress.visibility = View.GONE
            }
        })
    }

    /**
     * The "No due date" button clears the due date only for a non-repeating task. The
     * default-styled button is used when no due date is set, and the explicitly colored one
     * otherwise. The repeat button appears only when the task has a date. repeatType always has a
     * value because its subject has a default.
     */
    private fun openDueDatePicker(isKeyboardVisible: Boolean) {
        val dialog = DayPickerDialog(
                DayPickerDialog.Configuration(
                        selectedDate = state.selectedDueDate.value,
                        onDateClicked = { calendar, dialog ->
                            state.selectedDueDate.onNext(calendar)
                            dialog.dismissAllowingStateLoss()
                        },
                        onButtonClicked = {
                            if (state.repeatType.value == RepeatTypeDialog.NEVER) {
                                state.selectedDueDate.onNext(NoDate)
                            }
                        },
                        buttonModel = if (state.selectedDueDate.value?.timeInMillis == 0L) ButtonModel(text = "No due date") else ButtonModel(Color.parseColor("#E8EBEF"), Color.BLACK, "No due date"),
                        showRepeatButton = state.selectedTaskDate.value?.timeInMillis != 0L,
                        onRepeatButtonClick = { openRepeatPicker(state, isKeyboardVisible) },
                        selectedRepeatType = state.repeatType.value!!,
                        repeatFinishButtonModel = ButtonModel(Color.parseColor("#0094FF"), Color.WHITE, "Done")
                )
        )
        dialog.showViewWhenDialogVisible(binding.dim) {
            if (isKeyboardVisible) {
                binding.taskName.showKeyboard(true)
            }
        }
        dialog.show(parentFragmentManager, "DayPicker")
    }

    /**
     * Same picker as the due date, but for the task's own date. The "Waiting list" button moves
     * the task back to no date only when it does not repeat, and the repeat button is always
     * offered.
     */
    fun openTaskDayPicker(isKeyboardVisible: Boolean) {
        val dialog = DayPickerDialog(
                DayPickerDialog.Configuration(
                        selectedDate = state.selectedTaskDate.value,
                        onDateClicked = { calendar, dialog ->
                            state.selectedTaskDate.onNext(calendar)
                            dialog.dismissAllowingStateLoss()
                        },
                        onButtonClicked = {
                            if (state.repeatType.value == RepeatTypeDialog.NEVER) {
                                state.selectedTaskDate.onNext(NoDate)
                            }
                        },
                        buttonModel = if (state.selectedTaskDate.value?.timeInMillis == 0L) ButtonModel(text = "Waiting list") else ButtonModel(Color.parseColor("#E8EBEF"), Color.BLACK, "Waiting list"),
                        showRepeatButton = true,
                        onRepeatButtonClick = { openRepeatPicker(state, isKeyboardVisible) },
                        selectedRepeatType = state.repeatType.value!!,
                        repeatFinishButtonModel = ButtonModel(Color.parseColor("#0094FF"), Color.WHITE, "Done")
                )
        )
        dialog.showViewWhenDialogVisible(binding.dim) {
            if (isKeyboardVisible) {
                binding.taskName.showKeyboard(true)
            }
        }
        dialog.show(parentFragmentManager, "DayPicker")
    }

    private fun openRepeatPicker(state: AddTaskState, isKeyboardVisible: Boolean) {
        // Choosing a repeat type stores it and then reopens the task day picker, so the user goes
        // back to the date they were editing. selectedTaskDate always holds a value because its
        // subject has a default.
        val dialog = RepeatTypeDialog(RepeatTypeDialog.Configuration(
                startDate = state.selectedTaskDate.value!!,
                selectedItem = state.repeatType.value,
                onRepeatItemSelected = { repeat ->
                    state.repeatType.onNext(repeat)
                    // A repeating task needs a date, so move it off the waiting list to today
                    if (repeat != RepeatTypeDialog.NEVER && state.selectedTaskDate.value?.timeInMillis == 0L) {
                        // Uses today with hour, minute and second zeroed.
                        state.selectedTaskDate.onNext(Calendar.getInstance().apply {
                            set(Calendar.HOUR_OF_DAY, 0)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                        })
                    }
                    openTaskDayPicker(isKeyboardVisible)
                }
        ))
        dialog.showViewWhenDialogVisible(binding.dim) {
            if (isKeyboardVisible) {
                binding.taskName.showKeyboard(true)
            }
        }
        dialog.show(parentFragmentManager, "RepeatPicker")
    }

    private fun openRepeatDueDatePicker(state: AddTaskState, isKeyboardVisible: Boolean) {
        // Stores the chosen relative due-date option; the due-date label subscription then redraws
        // it.
        val dialog = RepeatDueDateDialog(RepeatDueDateDialog.Configuration(
                selectedItem = state.repeatDueDate.value,
                onItemSelected = { state.repeatDueDate.onNext(it) }
        ))
        dialog.showViewWhenDialogVisible(binding.dim) {
            if (isKeyboardVisible) {
                binding.taskName.showKeyboard(true)
            }
        }
        dialog.show(parentFragmentManager, "RepeatPicker")
    }

    private fun openAssigneePicker(state: AddTaskState) {
        // Passes the view model's users as preloadedUsers, which is null until the LiveData first
        // receives a value.
        val dialog = AssigneePickerDialog(
                AssigneePickerDialog.Configuration(
                        selectedAssignee = state.selectedUser.value?.id,
                        onAssigneeSelected = { state.selectedUser.onNext(it) },
                        preloadedUsers = viewModel.users.value
                )
        )
        val isKeyboardVisible = binding.taskName.getKeyboardIsVisible()
        dialog.showViewWhenDialogVisible(binding.dim) {
            if (isKeyboardVisible) {
                binding.taskName.showKeyboard(true)
            }
        }
        dialog.show(parentFragmentManager, "AssigneePicker")
    }

    private fun openColorTypePicker(state: AddTaskState) {
        // Offers the view model's color types, or none if they have not loaded. When no color is
        // stored, the first CardColor.cardColors entry is marked as selected.
        val dialog = ColorTypeChooserDialog(
                ColorTypeChooserDialog.Configuration(
                        items = viewModel.colorTypes.value ?: listOf(),
                        selectedColor = state.taskColor.value?.name ?: CardColor.cardColors.first().name,
                        onItemSelected = { state.taskColor.onNext(CardColor.fromString(it.color)) },
                        title = "Change type",
                        true
                )
        )
        val isKeyboardVisible = binding.taskName.getKeyboardIsVisible()
        dialog.showViewWhenDialogVisible(binding.dim) {
            if (isKeyboardVisible) {
                binding.taskName.showKeyboard(true)
            }
        }
        dialog.show(parentFragmentManager, "ColorTypePicker")
    }

    private fun openWorkspacePicker(state: AddTaskState) {
        // A chosen workspace goes through workspaceDisposable, which can also change the task
        // color.
        val dialog = WorkspacePickerDialog(
                WorkspacePickerDialog.Configuration(
                        selectedUserSpace = state.selectedWorkspace.value,
                        onWorkspaceClicked = { state.selectedWorkspace.onNext(it) }
                )
        )
        val isKeyboardVisible = binding.taskName.getKeyboardIsVisible()
        dialog.showViewWhenDialogVisible(binding.dim) {
            if (isKeyboardVisible) {
                binding.taskName.showKeyboard(true)
            }
        }
        dialog.show(parentFragmentManager, "WorkspacePicker")
    }

    /**
     * Marks each swatch whose tint equals the color's primary. Because integers are compared, two
     * card colors with the same primary are both marked, and a color with no matching swatch
     * leaves all of them empty.
     */
    private fun selectColor(cardColor: CardColor) {
        colors.forEach {
            it.setImageResource(
                    if (it.backgroundTintList?.defaultColor == cardColor.primaryColor()) {
                        R.drawable.ic_color_selection
                    } else {
                        R.drawable.ic_color_selection_empty
                    }
            )
        }
    }

    /**
     * The sheet opens fully expanded.
     */
    override fun defaultState() = BottomSheetBehavior.STATE_EXPANDED

    /**
     * Stops the subscriptions so they no longer touch the destroyed binding. The shared state
     * subjects keep their values for the next time the dialog opens.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        assigneeDisposable?.dispose()
        workspaceDisposable?.dispose()
        colorDisposable?.dispose()
        taskNameDisposable?.dispose()
        taskDateDisposable?.dispose()
        dueDateDisposable?.dispose()
        estimationTimeDisposable?.dispose()
        compositeDisposable?.clear()
    }
}
