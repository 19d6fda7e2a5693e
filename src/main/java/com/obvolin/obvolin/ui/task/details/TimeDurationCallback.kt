/*
 * Takes a picked duration in hours and minutes, stores it on the block as seconds, rebinds the row
 * and saves the new duration.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.databinding.TaskDetailsTimeBlockItemBinding
import com.obvolin.obvolin.extensions.toSeconds

internal class TimeDurationCallback(
    private val timeBlock: Timeblock,
    private val activity: TaskDetailsActivity,
    private val binding: TaskDetailsTimeBlockItemBinding,
    private val canSwipe: Boolean,
    private val datePattern: String
) : (Int, Int) -> Unit {

    override fun invoke(hours: Int, minutes: Int) {
        // The block is updated before rebinding, so the row shows the new duration at once.
        timeBlock.duration = (hours to minutes).toSeconds()
        with(activity) { this@TimeDurationCallback.binding.setUp(timeBlock, canSwipe, datePattern) }
        activity.viewModel.updateTimeblockDuration(timeBlock.id, timeBlock.duration)
    }
}
