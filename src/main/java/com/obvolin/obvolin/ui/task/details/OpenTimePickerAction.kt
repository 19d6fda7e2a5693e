/*
 * Opens a time picker prefilled with the block's duration, and the picked value goes to
 * TimeDurationCallback, which stores and saves it.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.databinding.TaskDetailsTimeBlockItemBinding
import com.obvolin.obvolin.extensions.getHoursAndMinutes
import com.obvolin.obvolin.ui.calendar.TimePickerDialog

internal class OpenTimePickerAction(
    private val timeBlock: Timeblock,
    private val activity: TaskDetailsActivity,
    private val binding: TaskDetailsTimeBlockItemBinding,
    private val canSwipe: Boolean,
    private val datePattern: String
) : () -> Unit {

    override fun invoke() {
        // Each call creates a new dialog and shows it with the tag TimePicker in the activity's
        // fragment manager.
        TimePickerDialog(
            timeBlock.duration.getHoursAndMinutes(),
            true,
            TimeDurationCallback(timeBlock, activity, binding, canSwipe, datePattern)
        ).show(activity.supportFragmentManager, "TimePicker")
    }
}
