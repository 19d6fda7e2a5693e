/*
 * Creates, deletes and updates the subtasks of a task. Each method first changes the locally
 * cached task through TaskService.updateTaskCache and then returns a Completable that sends the
 * matching GraphQL mutation. The cache change happens when the method is called, not when the
 * Completable is subscribed. Creation sends its mutation through the injected apolloClient, while
 * deletion and update use the client from apolloMutationClientHolder. Update also records a new
 * transaction id for the subtask and task ids in the shared transactionIds subject before its
 * mutation is built.
 */
package com.obvolin.obvolin.network.task

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.rx2.rxSingle
import com.obvolin.obvolin.Subtask.CreateSubtaskMutation
import com.obvolin.obvolin.Subtask.DeleteSubtaskMutation
import com.obvolin.obvolin.Subtask.UpdateSubtaskMutation
import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.extensions.addEntry
import com.obvolin.obvolin.extensions.toAbsentIf
import com.obvolin.obvolin.extensions.toCompletable
import com.obvolin.obvolin.extensions.toOptional
import com.obvolin.obvolin.extensions.toOptionalOrAbsent
import com.obvolin.obvolin.extensions.writeSubtask
import com.obvolin.obvolin.fragment.SubtaskF
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.network.ApolloMutationClientHolder
import com.obvolin.obvolin.storage.timeblock.TaskCacheHelper
import com.obvolin.obvolin.type.CreateSubtaskInput
import com.obvolin.obvolin.type.DeleteSubtaskInput
import com.obvolin.obvolin.type.RecurrenceScope
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.type.SubtaskStatus
import com.obvolin.obvolin.type.UpdateSubtaskInput

import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject

import java.util.UUID

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class SubtasksService @Inject constructor(
    val apolloClient: ApolloClient,
    val apolloMutationClientHolder: ApolloMutationClientHolder,
    val taskService: TaskService,
    val taskCacheHelper: TaskCacheHelper,
    @Named("TransactionIds")
    private val transactionIds: BehaviorSubject<MutableMap<String, MutableList<String>>>
) {
    fun createSubtask(
        userF: UserF,
        taskId: String,
        id: String?,
        title: String?,
        recurrenceScope: RecurrenceScope,
    ): Completable {
        // With no id given, a new ObjectId hex string is joined to the task id; for taskId "t1"
        // this gives "<hex>_t1". Passing an existing id reuses that subtask's id.
        val subtaskId = id ?: ObjectId.get().toHexString() + "_" + taskId
        val input = CreateSubtaskInput(
            assignee = userF.id.toOptional(),
            status = SubtaskStatus.Active.toOptional(),
            id = subtaskId,
            recurrenceScope = recurrenceScope.toOptional(),
            title = title ?: ""
        )

        val createSubtaskMutation = CreateSubtaskMutation(input = input)

        // A null title is cached as NOT_CREATED_SUBTASK_TITLE, so the local subtask stays marked
        // as not yet created on the server.
        fun updateTaskBySubtask(taskF: TaskF): TaskF {
            val subtaskF = SubtaskF(
                id = subtaskId,
                status = SubtaskStatus.Active,
                assignee = SubtaskF.Assignee(userF = userF),
                title = title ?: NOT_CREATED_SUBTASK_TITLE
            )
            val subtaskFs = taskF.subtasks.toMutableList()
            // With a known id, the old entry is removed before the new one is appended, so the
            // subtask is replaced rather than duplicated. It also moves to the end of the list.
            if (id != null) {
                subtaskFs.removeAll { it.subtaskF.id == id }
            }
            subtaskFs.add(TaskF.Subtask(subtaskF))

            // Only a recurrence instance edited with OnlyThis becomes a RecurrenceException; every
            // other case just swaps the subtask list.
            return when {
                taskF.type == RecurrenceType.RecurrenceInstance && recurrenceScope == RecurrenceScope.AllFollowing -> {
                    taskF.copy(subtasks = subtaskFs)
                }
                taskF.type == RecurrenceType.RecurrenceInstance && recurrenceScope == RecurrenceScope.OnlyThis -> {
                    taskF.copy(
                        subtasks = subtaskFs,
                        type = RecurrenceType.RecurrenceException
                    )
                }
                else -> {
                    taskF.copy(subtasks = subtaskFs)
                }
            }
        }
        // Runs right away, so the cache changes even if the returned Completable is never
        // subscribed.
        taskService.updateTaskCache(taskId) { updateTaskBySubtask(it) }

        // A subtask without a title is only kept in the local cache
        return if (title == null) Completable.complete()
        else apolloClient.mutation(createSubtaskMutation)
            .rxSingle()
            .toCompletable { it.createSubtask }
    }

    fun deleteSubtask(id: String, taskId: String, recurrenceScope: RecurrenceScope): Completable {

        fun updateTaskBySubtaskDeletion(taskF: TaskF): TaskF {
            // Every subtask with a matching id is dropped; an unknown id leaves the list
            // unchanged.
            val subtaskFs = taskF.subtasks
                .filter { it.subtaskF.id != id }

            return when {
                taskF.type == RecurrenceType.RecurrenceInstance && recurrenceScope == RecurrenceScope.AllFollowing -> {
                    taskF.copy(subtasks = subtaskFs)
                }
                taskF.type == RecurrenceType.RecurrenceInstance && recurrenceScope == RecurrenceScope.OnlyThis -> {
                    taskF.copy(
                        subtasks = subtaskFs,
                        type = RecurrenceType.RecurrenceException
                    )
                }
                else -> {
                    taskF.copy(subtasks = subtaskFs)
                }
            }
        }

        taskService.updateTaskCache(taskId) { updateTaskBySubtaskDeletion(it) }

        val deleteSubtaskMutation = DeleteSubtaskMutation(
            DeleteSubtaskInput(id, recurrenceScope.toOptional())
        )

        return apolloMutationClientHolder.apolloClient
            .mutation(deleteSubtaskMutation)
            .rxSingle()
            .toCompletable { it.deleteSubtask }
    }

    fun updateSubtask(
        oldSubtask: SubtaskF,
        subtask: SubtaskF,
        taskId: String,
        recurrenceScope: RecurrenceScope,
        position: Int?,
    ): Completable {
        // Each predicate is true when the old and new values match. For example, if only the title
        // changed, assignee and status are the fields toAbsentIf can leave out. Order is optional
        // and absent when position is null.
        val input = UpdateSubtaskInput(
            assignee = subtask.assignee?.userF?.id.toAbsentIf { oldSubtask.assignee?.userF?.id == subtask.assignee?.userF?.id },
            id = subtask.id,
            order = position?.toDouble().toOptionalOrAbsent(),
            recurrenceScope = recurrenceScope.toOptional(),
            status = subtask.status.toAbsentIf { oldSubtask.status == subtask.status },
            title = subtask.title.toAbsentIf { oldSubtask.title == subtask.title }
        )

        // A new id for each call. It is registered against both the subtask and the task before
        // the mutation is sent.
        val transactionId = UUID.randomUUID().toString()

        transactionIds.addEntry(transactionId, subtask.id)
        transactionIds.addEntry(transactionId, taskId)


        val updateSubtaskMutation = UpdateSubtaskMutation(
            transaction = transactionId.toOptional(),
            input = input
        )

        // Unlike creation and deletion, the subtask itself is written straight to the cache. The
        // task entry only changes type when a recurrence instance is edited with OnlyThis.
        apolloClient.writeSubtask(subtask)
        taskService.updateTaskCache(taskId) {
            if (it.type == RecurrenceType.RecurrenceInstance && recurrenceScope == RecurrenceScope.OnlyThis)
                it.copy(type = RecurrenceType.RecurrenceException)
            else it
        }

        return apolloMutationClientHolder.apolloClient.mutation(updateSubtaskMutation)
            .rxSingle()
            .toCompletable { it.updateSubtask }
    }
}
