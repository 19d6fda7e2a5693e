/*
 * Applies a task query response to the view model: when the response carries a task fragment, it
 * sets the user space, the parsed details, and the current, previous and initial task fields from
 * that same fragment. A missing task leaves every field unchanged.
 */
package com.obvolin.obvolin.ui.task.details

import android.util.Log

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Queries.TaskQuery

internal class TaskReceivedHandler(private val viewModel: TaskDetailsViewModel) : (ApolloResponse<TaskQuery.Data>) -> Unit {
    override fun invoke(response: ApolloResponse<TaskQuery.Data>) {
        Log.d("TaskDetailsViewModel", "Task Received: $response")
        val taskF = response.data?.task?.taskF
        if (taskF != null) {
            // Uses the board's user space when no user space is found for the task.
            viewModel.taskUserSpace.value = viewModel.findTaskUserSpace(taskF)
                ?: viewModel.boardUserSpace.value
            viewModel.task.value = TaskDetails.fromDto(taskF, viewModel.dateParser)
            viewModel.taskF.value = taskF
            viewModel.previousTaskData.value = taskF
            viewModel.initialTask.value = taskF
        }
    }
}
