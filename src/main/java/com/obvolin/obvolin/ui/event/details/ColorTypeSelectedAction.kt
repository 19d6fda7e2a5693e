/*
 * Applies a chosen color type: it shows the type's title, tints the icon, and then passes the
 * type's color string to the view model.
 */
package com.obvolin.obvolin.ui.event.details

import android.content.res.ColorStateList
import com.obvolin.obvolin.databinding.TaskDetailsSimpleItemBinding
import com.obvolin.obvolin.fragment.ColorTypeF
import com.obvolin.obvolin.ui.board.CardColor

internal class ColorTypeSelectedAction(
    private val binding: TaskDetailsSimpleItemBinding,
    private val activity: EventDetailsActivity
) : (ColorTypeF) -> Unit {
    override fun invoke(it: ColorTypeF) {
        binding.valueText.setText(it.title)
        // CardColor.fromString maps the color string to a palette entry, and that entry's primary
        // color tints the icon.
        binding.valueIcon.imageTintList = ColorStateList.valueOf(CardColor.fromString(it.color).primaryColor())
        activity.viewModel.updateColor(it.color)
    }
}
