/*
 * Shows the detailed text of the chosen repeat in the row, then stores that repeat in the view
 * model as the recurrence rule.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.databinding.TaskDetailsMultilineItemBinding
import com.obvolin.obvolin.extensions.startAtDate
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog

class RepeatTypeSelectHandler(
    private val binding: TaskDetailsMultilineItemBinding,
    private val activity: TaskDetailsActivity
) : (RepeatTypeDialog.Repeat) -> Unit {

    override fun invoke(selectedRepeat: RepeatTypeDialog.Repeat) {
        // with(activity) gives toStringWithDetails the receiver it needs; if there is no task or
        // start date, null is passed.
        binding.valueText.text = with(activity) {
            selectedRepeat.toStringWithDetails(
            activity.viewModel.taskF.value?.startAtDate()?.toGregorianCalendar()
        ) }

        activity.viewModel.updateRecurrentRule(selectedRepeat)
    }

}
