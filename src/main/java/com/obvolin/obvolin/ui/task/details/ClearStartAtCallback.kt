/*
 * Reacts to a cleared start time by resetting the block's start and completion, rebinding its row,
 * then saving the null start.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.databinding.TaskDetailsTimeBlockItemBinding
import java.util.Calendar

internal class ClearStartAtCallback(
    private val timeBlock: Timeblock,
    private val activity: TaskDetailsActivity,
    private val binding: TaskDetailsTimeBlockItemBinding,
    private val canSwipe: Boolean,
    private val datePattern: String
) : (Calendar?) -> Unit {

    override fun invoke(clearedTime: Calendar?) {
        timeBlock.startAt = null
        timeBlock.completed = false
        // setUp is called inside the activity's scope, so it runs as a member extension of the
        // activity.
        with(activity) { this@ClearStartAtCallback.binding.setUp(timeBlock, canSwipe, datePattern) }
        activity.viewModel.updateTimeblockStartAt(timeBlock.id, null)
    }
}
