/*
 * Passes edited location text to the view model.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.databinding.TaskDetailsSimpleEditItemBinding

internal class LocationChangedAction(
    private val binding: TaskDetailsSimpleEditItemBinding,
    private val activity: EventDetailsActivity
) : (String) -> Unit {
    override fun invoke(it: String) {
        // A text change reaches the view model only while the field's tag is null; any tag on the
        // field blocks the update.
        if (binding.valueText.tag == null) {
            activity.viewModel.updateLocation(it)
        }
    }
}
