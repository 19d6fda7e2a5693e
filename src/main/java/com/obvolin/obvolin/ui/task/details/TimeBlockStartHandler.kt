/*
 * Handles a start date picked for a timeblock: it stores the date on the local object, closes the
 * picker, redraws the row, and then sends the change to the view model.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.databinding.TaskDetailsTimeBlockItemBinding
import com.obvolin.obvolin.extensions.toDayStartOrNull
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Calendar

internal class TimeBlockStartHandler(
    private val timeBlock: Timeblock,
    private val activity: TaskDetailsActivity,
    private val binding: TaskDetailsTimeBlockItemBinding,
    private val canSwipe: Boolean,
    private val datePattern: String
) : (Calendar, BottomSheetDialogFragment) -> Unit {
    override fun invoke(selectedDate: Calendar, dialog: BottomSheetDialogFragment) {
        // The local copy holds the day start of the selection and may be null, while the view
        // model gets the raw Calendar.
        timeBlock.startAt = selectedDate.toDayStartOrNull()
        // dismissAllowingStateLoss avoids an exception if the activity's state has already been
        // saved.
        dialog.dismissAllowingStateLoss()
        // setUp needs the activity as receiver, and the qualified reference picks this handler's
        // binding.
        with(activity) { this@TimeBlockStartHandler.binding.setUp(timeBlock, canSwipe, datePattern) }
        activity.viewModel.updateTimeblockStartAt(
            timeblockId = timeBlock.id,
            newStartAt = selectedDate
        )
    }
}
