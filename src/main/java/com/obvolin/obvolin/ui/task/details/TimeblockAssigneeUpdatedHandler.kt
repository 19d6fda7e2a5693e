/*
 * After a timeblock assignee mutation response, rebuilds the captured task with that one
 * timeblock's assignee replaced and publishes the result as the view model's task fragment. The
 * assignee comes from the constructor, not from the response data.
 */
package com.obvolin.obvolin.ui.task.details

import android.util.Log

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Timeblock.UpdateTimeblockMutation
import com.obvolin.obvolin.extensions.timeblockFragments
import com.obvolin.obvolin.extensions.toTaskTimeblocks
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TimeblockF
import com.obvolin.obvolin.fragment.UserF

internal class TimeblockAssigneeUpdatedHandler(
    private val task: TaskF,
    private val timeblock: TimeblockF,
    private val assignee: UserF?,
    private val viewModel: TaskDetailsViewModel
) : (ApolloResponse<UpdateTimeblockMutation.Data>) -> Unit {
    override fun invoke(response: ApolloResponse<UpdateTimeblockMutation.Data>) {
        Log.d("TaskDetailsViewModel", "Timeblock Assignee Updated: $response")
        val timeblocks = task.timeblockFragments().toMutableList()
        // The lookup uses equality with the captured fragment, so if that timeblock is absent from
        // the task the index is -1 and nothing is published.
        val index = timeblocks.indexOf(timeblock)
        if (index != -1) {
            timeblocks.removeAt(index)
            // Reinserting at the same index keeps the timeblock order; a null assignee clears the
            // timeblock's assignee.
            timeblocks.add(
                index,
                timeblock.copy(assignee = assignee?.let { TimeblockF.Assignee(it) })
            )
            viewModel.taskF.value = task.copy(timeblocks = timeblocks.toTaskTimeblocks())
        }
    }
}
