/*
 * Passes the tags chosen in the tag picker to the view model's setTags.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.fragment.TagF

class TagsSelectHandler(
    private val activity: TaskDetailsActivity
): (List<TagF>) -> Unit {

    override fun invoke(tags: List<TagF>) {
        activity.viewModel.setTags(tags)
    }

}
