/*
 * Opens a color-type picker for the event. It is seeded with the color types of the event's user
 * space and the event's current color, and it sends the user's pick to ColorTypeSelectedAction.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.databinding.TaskDetailsSimpleItemBinding
import com.obvolin.obvolin.extensions.getEventColorTypes
import com.obvolin.obvolin.ui.color.ColorTypeChooserDialog

internal class ColorTypeChooseAction(
    private val activity: EventDetailsActivity,
    private val binding: TaskDetailsSimpleItemBinding
) : () -> Unit {
    override fun invoke() {
        // If the view model has no user space or event data yet, the dialog gets an empty list and
        // "blue" instead.
        ColorTypeChooserDialog(
            ColorTypeChooserDialog.Configuration(
                activity.viewModel.eventUserSpace.value?.getEventColorTypes() ?: listOf(),
                activity.viewModel.eventData.value?.color ?: "blue",
                ColorTypeSelectedAction(binding, activity),
                "Change type",
                true
            )
        ).show(activity.supportFragmentManager, "ColorTypePicker")
    }
}
