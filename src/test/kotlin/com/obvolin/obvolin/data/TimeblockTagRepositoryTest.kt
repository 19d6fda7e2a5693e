package com.obvolin.obvolin.data

import com.apollographql.apollo3.cache.normalized.isFromCache
import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.domain.TagRepository
import com.obvolin.obvolin.domain.TaskRepository
import com.obvolin.obvolin.domain.TimeblockRepository
import com.obvolin.obvolin.type.RecurrenceScope
import com.obvolin.obvolin.type.TimeblockStatus
import com.obvolin.obvolin.ui.task.details.TaskDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Timeblocks and tags of a task: TimeblockRepository and TagRepository as the task screen's view model holds them. */
@RunWith(RobolectricTestRunner::class)
class TimeblockTagRepositoryTest : DataTest() {
    @Test
    fun timeblockAndTagOfATaskComeBackWithTheTask() {
        openMain()
        val details = viewModel<TaskDetailsViewModel>()
        val tasks = joined<TaskRepository>(details)
        val timeblocks = joined<TimeblockRepository>(details)
        val tags = joined<TagRepository>(details)
        val id = createTask("Write the report")

        timeblocks.createTimeblock(viewer.getCurrentUser()!!, true, 1800.0, id, space).await()
        val first = tasks.getTask(id).awaitFirst { !it.isFromCache }.data!!.task!!.taskF.timeblocks.map { it.timeblockF }
        assertEquals(listOf(3600.0, 1800.0), first.map { it.duration }.sorted().reversed())
        timeblocks.completeTimeblock(first.first { it.duration == 1800.0 }.id, id, true).await()

        val tagId = ObjectId.get().toHexString()
        tags.createTag(space.workspace.id, tagId, "urgent").await()
        val tag = tags.getTags(space.workspace.id).awaitFirst { it.content.orEmpty().any { it.id == tagId } }.content!!.single { it.id == tagId }
        tags.linkTags(id, listOf(tag), RecurrenceScope.OnlyThis).await()

        val task = tasks.getTask(id).awaitFirst { !it.isFromCache }.data!!.task!!.taskF
        assertEquals(listOf("urgent"), task.tags.map { it.tagF.name })
        assertEquals(TimeblockStatus.Completed, task.timeblocks.map { it.timeblockF }.single { it.duration == 1800.0 }.status)
    }
}
