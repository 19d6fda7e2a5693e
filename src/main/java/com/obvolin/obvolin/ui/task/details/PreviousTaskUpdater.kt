/*
 * On an UpdateTaskMutation response, stores the task captured at construction as the view model's
 * previous task data and ignores the response content.
 */
package com.obvolin.obvolin.ui.task.details

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Task.UpdateTaskMutation
import com.obvolin.obvolin.fragment.TaskF

internal class PreviousTaskUpdater(private val viewModel: TaskDetailsViewModel, private val task: TaskF) : (ApolloResponse<UpdateTaskMutation.Data>) -> Unit {
    override fun invoke(response: ApolloResponse<UpdateTaskMutation.Data>) {
        viewModel.previousTaskData.value = task
    }
}
