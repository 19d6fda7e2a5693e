/*
 * Opens the color type chooser when the row is clicked. It is seeded with the user space's color
 * types and the task's current color, and the picked item goes to ColorTypeChangeHandler, which
 * updates this row's binding.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.databinding.TaskDetailsSimpleItemBinding
import com.obvolin.obvolin.extensions.taskColorTypes
import com.obvolin.obvolin.ui.color.ColorTypeChooserDialog

internal class ColorTypeClickAction(
    private val activity: TaskDetailsActivity,
    private val binding: TaskDetailsSimpleItemBinding
) : () -> Unit {
    override fun invoke() {
        // A user space that is not loaded yields an empty list, not a failure.
        val colorTypes = activity.viewModel.taskUserSpace.value?.taskColorTypes.orEmpty()
        // Falls back to "blue" while the task is not loaded, so the dialog still gets a
        // preselected color.
        val color = activity.viewModel.taskF.value?.color ?: "blue"
        ColorTypeChooserDialog(
            ColorTypeChooserDialog.Configuration(
                items = colorTypes,
                selectedColor = color,
                onItemSelected = ColorTypeChangeHandler(binding, activity),
                title = "Change type",
                showDim = true
            )
        ).show(
            activity.supportFragmentManager,
            "ColorTypePicker"
        )
    }
}
