/*
 * Bundles a task to update with an optional TaskDetailsViewModel.RecurrentException and an
 * optional user space.
 */
package com.obvolin.obvolin.ui.description.task

import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.ui.task.details.TaskDetailsViewModel

data class TaskUpdateRequest(
    val updateTask: TaskF,
    val recurrentException: TaskDetailsViewModel.RecurrentException? = null,
    val userSpace: UserSpace? = null
)
