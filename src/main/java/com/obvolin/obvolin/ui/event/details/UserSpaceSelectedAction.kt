/*
 * Applies a chosen user space: it shows the space's title and avatar in the item, then passes the
 * space to the view model's updateUserspace.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.databinding.TaskDetailsSimpleItemBinding
import com.obvolin.obvolin.extensions.getUserSpaceTitle
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.model.UserSpace

internal class UserSpaceSelectedAction(
    private val binding: TaskDetailsSimpleItemBinding,
    private val activity: EventDetailsActivity
) : (UserSpace) -> Unit {
    override fun invoke(it: UserSpace) {
        binding.valueText.setText(it.getUserSpaceTitle())
        binding.valueIcon.setAvatarImage(it)
        activity.viewModel.updateUserspace(it)
    }
}
