/*
 * Shows a task's active timeblocks and lets the user edit them and then complete the task.
 * Creating the dialog requests the timeblocks for the "TaskId" argument. The view then combines
 * them with user settings from an activity-scoped picker view model, rebuilds the list and enables
 * or disables the complete button. Each row action opens a picker whose callback writes back
 * through the dialog's own view model. When completion is reported, the dialog closes and asks the
 * activity-scoped task details view model to reload the task.
 */
package com.obvolin.obvolin.ui.task.details.complete

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvolin.obvolin.databinding.TaskCompleteDialogBinding
import com.obvolin.obvolin.extensions.combineWith
import com.obvolin.obvolin.extensions.getHoursAndMinutes
import com.obvolin.obvolin.extensions.showViewWhenDialogVisible
import com.obvolin.obvolin.extensions.startAtDate
import com.obvolin.obvolin.extensions.toDayStartOrNull
import com.obvolin.obvolin.extensions.toSeconds
import com.obvolin.obvolin.fragment.TimeblockF
import com.obvolin.obvolin.type.TimeblockStatus
import com.obvolin.obvolin.ui.calendar.ButtonModel
import com.obvolin.obvolin.ui.calendar.DayPickerDialog
import com.obvolin.obvolin.ui.calendar.DayPickerViewModel
import com.obvolin.obvolin.ui.calendar.TimePickerDialog
import com.obvolin.obvolin.ui.people.AssigneePickerDialog
import com.obvolin.obvolin.ui.task.details.TaskDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CompleteTaskDialog :
    Hilt_CompleteTaskDialog() {

    /**
     * Scoped to this dialog, so its timeblock edits are discarded with the dialog.
     */
    private val viewModel: CompleteTaskViewModel by viewModels()
    /**
     * Activity-scoped and shared, so the user settings needed by the adapter come from outside
     * this dialog.
     */
    private val timeViewModel: DayPickerViewModel by activityViewModels()
    /**
     * Activity-scoped so that reloading the task here refreshes the screen that hosts this dialog.
     */
    private val activityViewModel: TaskDetailsViewModel by activityViewModels()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): TaskCompleteDialogBinding =
        TaskCompleteDialogBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, no timeblocks are requested.
        val taskId = arguments?.getString("TaskId") ?: return
        viewModel.loadTimeblocks(taskId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            close.setOnClickListener { dismissAllowingStateLoss() }

            bottomButton.setOnClickListener {
                viewModel.completeTask()
            }

            recycler.layoutManager = LinearLayoutManager(context)
            // Nothing renders until both sources hold non-null values. Every emission from either
            // source builds a fresh adapter and re-attaches all row callbacks.
            viewModel.timeblocks.combineWith(timeViewModel.userSettings) { timeblocks, settings ->
                timeblocks to settings
            }.observe(viewLifecycleOwner) { (timeblocks, settings) ->
                timeblocks ?: return@observe
                settings ?: return@observe

                val adapter = CompleteTimeblockAdapter(settings)
                recycler.adapter = adapter
                adapter.onDateClick = { openDateDialog(it) }
                adapter.onTimeClick = { openDurationDialog(it) }
                adapter.onAssigneeClick = { openAssigneeDialog(it) }
                adapter.onDeleteClick = { viewModel.deleteTimeblock(it) }
                // Only Active timeblocks are listed, but the waiting-list check below scans every
                // timeblock, including ones not shown.
                adapter.setItems(timeblocks.filter { it.status == TimeblockStatus.Active })
                // A timeblock without a start date blocks completing the task
                val hasWaitingList = timeblocks.any { it.startAt == null }
                // For example, with three timeblocks where one has no startAt, the warning shows
                // and the button is disabled and dimmed to 0.6 alpha.
                bottomButtonWarning.isVisible = hasWaitingList
                bottomButton.isEnabled = hasWaitingList.not()
                bottomButton.alpha = if (hasWaitingList) 0.6f else 1f
            }

            viewModel.taskCompleted.observe(viewLifecycleOwner) {
                dismissAllowingStateLoss()
                activityViewModel.loadTask(it)
            }

            viewModel.isError.observe(viewLifecycleOwner) {
                if (it) {
                    Toast.makeText(context, "Error occurred while completing task", Toast.LENGTH_SHORT).show()
                }
            }

            // Keeps the shown progress dialog between emissions so that a later false value can
            // dismiss it.
            var dialog: ProgressDialog? = null
            viewModel.loadingDialog.observe(this@CompleteTaskDialog) {
                if (it) {
                    dialog =
                        ProgressDialog.show(context, "", "Loading. Please wait...", true)
                } else {
                    dialog?.dismiss()
                }
            }

            // Copies the board's user space into the dialog view model whenever the activity view
            // model publishes one.
            activityViewModel.boardUserSpace.observe(this@CompleteTaskDialog) {
                viewModel.userSpace.value = it
            }
        }
    }

    private fun openDateDialog(timeblock: TimeblockF) {
        // Picking a date closes the picker and stores the start of that day. The "Waiting list"
        // button sets startAt to null, which moves the timeblock to the waiting list and disables
        // completion.
        val configuration = DayPickerDialog.Configuration(
            selectedDate = timeblock.startAtDate()?.toGregorianCalendar(),
            onDateClicked = { date, dialog ->
                dialog.dismissAllowingStateLoss()

                viewModel.setStartAt(timeblock, date.toDayStartOrNull())
            },
            onButtonClicked = { viewModel.setStartAt(timeblock, null) },
            buttonModel = ButtonModel(
                text = "Waiting list"
            )
        )

        DayPickerDialog(configuration)
            .showViewWhenDialogVisible(binding.dim)
            .show(childFragmentManager, "DayPicker")
    }

    private fun openDurationDialog(timeblock: TimeblockF) {
        // The stored duration is split into hours and minutes to preset the picker. The chosen
        // pair is converted back to seconds before it is saved.
        val duration = timeblock.duration.getHoursAndMinutes()
        TimePickerDialog(
            duration,
            false
        ) { hours, minutes ->
            viewModel.setDuration(timeblock, (hours to minutes).toSeconds())
        }
            .showViewWhenDialogVisible(binding.dim)
            .show(childFragmentManager, "TimePicker")
    }

    private fun openAssigneeDialog(timeblock: TimeblockF) {
        // Null when the timeblock has no assignee, so the picker opens with nothing selected.
        val userId = timeblock.assignee?.userF?.id
        val configuration = AssigneePickerDialog.Configuration(
            selectedAssignee = userId,
            onAssigneeSelected = { user ->
                viewModel.setAssignee(timeblock, user)
            },
            false
        )
        AssigneePickerDialog(configuration)
            .showViewWhenDialogVisible(binding.dim)
            .show(childFragmentManager, "AssigneePicker")
    }
}
