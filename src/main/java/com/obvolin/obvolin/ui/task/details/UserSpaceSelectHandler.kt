/*
 * Shows the chosen user space's title and avatar in the row, then passes it to the view model's
 * updateUserspace.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.databinding.TaskDetailsSimpleItemBinding
import com.obvolin.obvolin.extensions.getUserSpaceTitle
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.model.UserSpace

class UserSpaceSelectHandler(
    private val binding: TaskDetailsSimpleItemBinding,
    private val activity: TaskDetailsActivity
) : (UserSpace) -> Unit {

    override fun invoke(userSpace: UserSpace) {
        // The row is updated before the view model call.
        binding.valueText.text = userSpace.getUserSpaceTitle()
        binding.valueIcon.setAvatarImage(userSpace)

        activity.viewModel.updateUserspace(userSpace)
    }
}
