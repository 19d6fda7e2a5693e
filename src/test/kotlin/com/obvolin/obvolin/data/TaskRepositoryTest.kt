package com.obvolin.obvolin.data

import com.apollographql.apollo3.cache.normalized.isFromCache
import com.obvolin.obvolin.domain.SubtaskRepository
import com.obvolin.obvolin.domain.TaskRepository
import com.obvolin.obvolin.type.RecurrenceScope
import com.obvolin.obvolin.ui.task.details.TaskDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tasks with their subtasks: TaskRepository and SubtaskRepository as the task screen's view model holds them. */
@RunWith(RobolectricTestRunner::class)
class TaskRepositoryTest : DataTest() {
    @Test
    fun subtaskOfANewTaskComesBackWithTheTask() {
        openMain()
        val details = viewModel<TaskDetailsViewModel>()
        val tasks = joined<TaskRepository>(details)
        val subtasks = joined<SubtaskRepository>(details)
        val id = createTask("Plan the week")

        subtasks.createSubtask(viewer.getCurrentUser()!!, id, null, "Book the room", RecurrenceScope.OnlyThis).await()

        val answer = tasks.getTask(id).awaitFirst { !it.isFromCache && it.data?.task != null }.data!!.task!!.taskF
        assertEquals("Plan the week", answer.title)
        assertEquals(listOf("Book the room"), answer.subtasks.map { it.subtaskF.title })
    }
}
