/*
 * On an UpdateTaskMutation response, records the task captured at construction as the view model's
 * previous task data and asks the viewer repository to refresh.
 */
package com.obvolin.obvolin.ui.task.details

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Task.UpdateTaskMutation
import com.obvolin.obvolin.fragment.TaskF

internal class PreviousTaskAndViewerUpdater(private val viewModel: TaskDetailsViewModel, private val task: TaskF) : (ApolloResponse<UpdateTaskMutation.Data>) -> Unit {
    override fun invoke(response: ApolloResponse<UpdateTaskMutation.Data>) {
        viewModel.previousTaskData.value = task
        viewModel.viewerRepository.updateData()
        // A second refresh follows after a 500 ms delay; the response content itself is never
        // read.
        viewModel.viewerRepository.updateDataWithDelay(500L)
    }
}
