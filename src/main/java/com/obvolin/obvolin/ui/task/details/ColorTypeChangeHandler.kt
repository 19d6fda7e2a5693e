/*
 * Applies a chosen color type by updating the row's title text and icon tint at once, then stores
 * the raw color string through the view model.
 */
package com.obvolin.obvolin.ui.task.details

import android.content.res.ColorStateList

import com.obvolin.obvolin.databinding.TaskDetailsSimpleItemBinding
import com.obvolin.obvolin.fragment.ColorTypeF
import com.obvolin.obvolin.ui.board.CardColor

internal class ColorTypeChangeHandler(
    private val binding: TaskDetailsSimpleItemBinding,
    private val activity: TaskDetailsActivity
) : (ColorTypeF) -> Unit {
    override fun invoke(colorType: ColorTypeF) {
        binding.valueText.setText(colorType.title)
        // The tint comes from mapping the color string to a CardColor and taking its primary
        // color.
        binding.valueIcon.imageTintList =
            ColorStateList.valueOf(CardColor.fromString(colorType.color).primaryColor())
        activity.viewModel.updateColor(colorType.color)
    }
}
