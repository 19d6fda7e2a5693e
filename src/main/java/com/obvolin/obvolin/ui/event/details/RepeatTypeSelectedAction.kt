/*
 * Applies a chosen repeat rule: it shows the rule's title in the multiline item and passes the
 * rule to the view model as the event's recurrence rule.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.databinding.TaskDetailsMultilineItemBinding
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog

internal class RepeatTypeSelectedAction(
    private val binding: TaskDetailsMultilineItemBinding,
    private val activity: EventDetailsActivity
) : (RepeatTypeDialog.Repeat) -> Unit {
    override fun invoke(it: RepeatTypeDialog.Repeat) {
        binding.valueText.setText(it.title)
        activity.viewModel.updateRecurrentRule(it)
    }
}
