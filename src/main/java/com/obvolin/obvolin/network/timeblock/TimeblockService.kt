/*
 * Sends timeblock create, update, delete, complete and bulk-reschedule mutations over Apollo, and
 * most of them first edit the local Apollo cache so the UI shows the change before the server
 * replies. Creates and the task-aware update patch the parent task via
 * TaskService.updateTaskCache, while the other update path writes the timeblock fragment directly.
 * Update mutations get a random transaction id that is recorded, with the timeblock and task ids,
 * in the shared transactionIds subject. Cache edits run when a method is called, while the network
 * call runs only when the returned Single or Completable is subscribed.
 */
package com.obvolin.obvolin.network.timeblock

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.rx2.rxSingle
import com.obvolin.obvolin.Timeblock.BulkUpdateTimeblockMutation
import com.obvolin.obvolin.Timeblock.CreateTimeblockMutation
import com.obvolin.obvolin.Timeblock.DeleteTimeblockMutation
import com.obvolin.obvolin.Timeblock.UpdateTimeblockMutation
import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.extensions.addEntry
import com.obvolin.obvolin.extensions.getTaskFragment
import com.obvolin.obvolin.extensions.getTimeblockFragment
import com.obvolin.obvolin.extensions.nullIfEmpty
import com.obvolin.obvolin.extensions.replaceTimeblock
import com.obvolin.obvolin.extensions.toAbsentIf
import com.obvolin.obvolin.extensions.toCompletable
import com.obvolin.obvolin.extensions.toOptional
import com.obvolin.obvolin.extensions.toOptionalOrAbsent
import com.obvolin.obvolin.extensions.writeTimeblock
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TimeblockF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.model.UserSpaceShort
import com.obvolin.obvolin.model.toDomainReferenceType
import com.obvolin.obvolin.network.ApolloMutationClientHolder
import com.obvolin.obvolin.network.task.TaskService
import com.obvolin.obvolin.storage.timeblock.TaskCacheHelper
import com.obvolin.obvolin.type.BulkUpdateTimeblockInput
import com.obvolin.obvolin.type.CreateTimeblockInput
import com.obvolin.obvolin.type.DeleteTimeblockInput
import com.obvolin.obvolin.type.RankInput
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.type.TaskStatus
import com.obvolin.obvolin.type.TimeblockStatus
import com.obvolin.obvolin.type.UpdateTimeblockInput
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Singleton, so every caller shares the same clients and the same transactionIds map.
 */
@Singleton
class TimeblockService @Inject constructor(
        val apolloClient: ApolloClient,
        val apolloMutationClientHolder: ApolloMutationClientHolder,
        val taskService: TaskService,
        val taskCacheHelper: TaskCacheHelper,
        @Named("TransactionIds") private val transactionIds: BehaviorSubject<MutableMap<String, MutableList<String>>>) {


    fun createTimeblock(
            userF: UserF,
            billable: Boolean,
            duration: Double,
            rank: Double,
            taskId: String,
            startAt: String? = null,
            userSpace: UserSpace
    ): Single<ApolloResponse<CreateTimeblockMutation.Data>> {
        val uuid = ObjectId.get().toHexString()
        val assigneeId = userF.id
        // The same string serves as the new timeblock's id and as the transaction id, e.g. uuid
        // "65ab" and task "t1" give "65ab_t1". The optimistic cache entry and the sent mutation
        // therefore carry one id.
        val transactionId = "${uuid}_${taskId}"
        val input = CreateTimeblockInput(
                assignee = assigneeId.toOptional(),
                billable = billable.toOptional(),
                duration = duration.toOptional(),
                id = transactionId,
                rank = RankInput(
                    rank = rank,
                    resource = userSpace.toDomainReferenceType()
                ).toOptional(),
                startAt = startAt.toOptional()
        )

        val mutation = CreateTimeblockMutation(transaction = transactionId.toOptional(), input = input)

        // The optimistic task edit is applied immediately, even if the returned Single is never
        // subscribed.
        taskService.updateTaskCache(taskId) {
            val newTimeblock =
                TimeblockF(
                    id = transactionId,
                    status = TimeblockStatus.Active,
                    rank = rank,
                    billable = billable,
                    duration = duration,
                    spentTime = 0.0,
                    assignee = TimeblockF.Assignee(userF),
                    timeblockType = RecurrenceType.Single,
                    createdAt = DateTime.now().toString(),
                    startAt = startAt,
                    recurrenceTemplateId = null
                )
            // The new timeblock is appended after the existing ones, so their order is kept.
            val list = mutableListOf<TaskF.Timeblock>().apply {
                addAll(it.timeblocks)
                add(TaskF.Timeblock(newTimeblock))
            }

            // Adding a timeblock to a Completed task moves it back to InProgress, and the task
            // type is forced to Single.
            it.copy(
                status = if (it.status == TaskStatus.Completed) TaskStatus.InProgress else it.status,
                timeblocks = list,
                type = RecurrenceType.Single
            )
        }
        return apolloClient.mutation(mutation).rxSingle()
    }

    fun updateTimeblock(
            oldTimeblock: TimeblockF,
            timeblock: TimeblockF,
            updateQueries: Boolean,
            userSpaceShort: UserSpaceShort,
            rank: Double? = null
            , taskId: String
    ): Single<ApolloResponse<UpdateTimeblockMutation.Data>> {

        // Each optional field is sent only when it changed, because its predicate is true when the
        // old and new values are equal. Rank is an exception: it is governed by whether the rank
        // argument was passed, and when omitted it is left out even if timeblock.rank differs.
        val input = UpdateTimeblockInput(
                id = timeblock.id,
                rank = RankInput(
                    rank = rank ?: timeblock.rank,
                    resource = userSpaceShort.toDomainReferenceType()
                ).toAbsentIf { rank == null },
                status = timeblock.status.toAbsentIf { oldTimeblock.status == timeblock.status },
                billable = timeblock.billable.toAbsentIf { oldTimeblock.billable == timeblock.billable },
                duration = timeblock.duration.toAbsentIf { oldTimeblock.duration == timeblock.duration },
                manualSpentTime = (if (timeblock.status.rawValue == "Completed") timeblock.duration else 0.0).toAbsentIf { oldTimeblock.spentTime == if (timeblock.status.rawValue == "Completed") timeblock.duration else 0.0 },
                assignee = timeblock.assignee?.userF?.id.toAbsentIf { false },
                startAt = timeblock.startAt.toAbsentIf { oldTimeblock.startAt == timeblock.startAt }
        )

        // A fresh random transaction id is generated per update, and both the timeblock id and the
        // task id are registered under it.
        val transactionId = UUID.randomUUID().toString()
        transactionIds.addEntry(transactionId, timeblock.id)
        transactionIds.addEntry(transactionId, taskId)

        val mutation = UpdateTimeblockMutation(transaction = transactionId.toOptional(), input = input)

        // Both branches write the timeblock fragment and send through the mutation client holder.
        // Only the updateQueries branch also rewrites the cached parent task with the timeblock
        // replaced, and only if that task fragment is in the cache.
        return if (updateQueries) {
            with(apolloClient) {
                writeTimeblock(timeblock)
                getTaskFragment(taskId)?.let { task -> taskCacheHelper.updateTaskCache(task.replaceTimeblock(timeblock), userSpaceShort) }
            }

            apolloMutationClientHolder.apolloClient.mutation(mutation).rxSingle()
        } else {
            apolloClient.writeTimeblock(timeblock)
            apolloMutationClientHolder.apolloClient.mutation(mutation).rxSingle()
        }
    }

    /**
     * Task-aware variant: it also sets the parent task's status and, when given, its recurrence
     * type in the cache. It sends through apolloClient rather than the mutation client holder.
     */
    fun updateTimeblock(
        taskId: String,
        oldTimeblock: TimeblockF,
        timeblock: TimeblockF,
        updateQueries: Boolean,
        userSpaceShort: UserSpaceShort,
        taskStatus: TaskStatus,
        recurrenceType: RecurrenceType? = null
    ): Single<ApolloResponse<UpdateTimeblockMutation.Data>> {
        // Unlike the other overload, rank is omitted when unchanged, manualSpentTime is never
        // sent, and an empty assignee id is turned into null before sending.
        val input = UpdateTimeblockInput(
            id = timeblock.id,
            rank = RankInput(
                rank = timeblock.rank,
                resource = userSpaceShort.toDomainReferenceType()
            ).toAbsentIf { oldTimeblock.rank == timeblock.rank },
            status = timeblock.status.toAbsentIf { oldTimeblock.status == timeblock.status },
            billable = timeblock.billable.toAbsentIf { oldTimeblock.billable == timeblock.billable },
            duration = timeblock.duration.toAbsentIf { oldTimeblock.duration == timeblock.duration },
            assignee = timeblock.assignee?.userF?.id?.nullIfEmpty().toAbsentIf {
                oldTimeblock.assignee?.userF?.id == timeblock.assignee?.userF?.id
            },
            startAt = timeblock.startAt.toAbsentIf { oldTimeblock.startAt == timeblock.startAt }

        )

        // The task cache lookup here is scoped by the project id from userSpaceShort.
        taskService.updateTaskCache(taskId, userSpaceShort.projectId) { task ->
            task.timeblocks.map {it.timeblockF}.toMutableList().let {
                // The timeblock is replaced in place when found, so for [a, b, c] an update to b
                // stays at index 1. An unknown id is appended at the end.
                val index = it.indexOfFirst { it.id == timeblock.id }
                if (index >= 0) {
                    it.removeAt(index)
                    it.add(index, timeblock)
                } else
                    it.add(timeblock)
                val timeblocks = it.map { TaskF.Timeblock(it) }
                // The task status is overwritten with taskStatus unconditionally. The type changes
                // only when recurrenceType is non-null.
                task.copy(
                    status = taskStatus,
                    timeblocks = timeblocks,
                    type = recurrenceType ?: task.type
                )
            }
        }

        val transactionId = UUID.randomUUID().toString()
        transactionIds.addEntry(transactionId, timeblock.id)
        transactionIds.addEntry(transactionId, taskId)

        val mutation = UpdateTimeblockMutation(transaction = transactionId.toOptional(), input = input)

        return apolloClient.mutation(mutation).rxSingle()
    }


    fun deleteTimeblock(id: String, taskId: String, isFromBoard: Boolean): Completable {

        // The timeblock is removed from the cached task before the delete request is sent.
        taskService.updateTaskCache(taskId) {
            val current = it.timeblocks?.size ?: 0
            val timeblock = it.timeblocks.map {it.timeblockF}.find { it.id == id }

            val timeblocks = it.timeblocks.filter { it.timeblockF.id != id }
            // A task that is not yet Completed becomes Completed when every remaining timeblock is
            // Completed. Because all() is true on an empty list, deleting the last timeblock also
            // completes the task.
            if (it.status != TaskStatus.Completed && timeblocks.all { it.timeblockF.status == TimeblockStatus.Completed }) {
                it.copy(
                    timeblocks = timeblocks,
                    status = TaskStatus.Completed
                )
            } else {
                it.copy(
                    timeblocks = timeblocks
                )
            }
        }

        val input = DeleteTimeblockInput(
            id = id
        )
        val mutation = DeleteTimeblockMutation(input = input)


        // The delete goes through the mutation client holder and carries no transaction id.
        return apolloMutationClientHolder.apolloClient.mutation(mutation).rxSingle().toCompletable { it.deleteTimeblock }
    }

    fun completeTimeblock(
        timeblockId: String,
        taskId: String,
        userSpace: UserSpaceShort,
        copyFunction: (TimeblockF) -> TimeblockF
    ): Single<ApolloResponse<UpdateTimeblockMutation.Data>> {

        // Works only from the cached fragment. If the timeblock is not in the cache, no request is
        // made and the Single fails with "Can't find timeblock".
        val completedTimeblock = apolloClient.getTimeblockFragment(timeblockId)?.let {
            val timeblock = copyFunction(it)

            apolloClient.writeTimeblock(timeblock)

            // Delegates to the first overload with no rank argument and updateQueries false. Rank
            // is therefore never sent, the task cache is not touched, and the timeblock is written
            // to the cache a second time there.
            return@let updateTimeblock(
                oldTimeblock = it,
                timeblock = timeblock,
                userSpaceShort = userSpace,
                updateQueries = false,
                taskId = taskId
            )
        } ?: Single.error(Exception("Can't find timeblock"))

        return completedTimeblock
    }

    fun rescheduleTimeblocks(timeblockIds: List<String>): Completable {
        // Midnight of the current UTC calendar day. The time is converted to UTC before the clock
        // is zeroed, so a local time just after midnight east of UTC still maps to the previous
        // UTC day.
        val startAt = DateTime.now().withZone(DateTimeZone.UTC).withTime(0, 0, 0, 0)

        // This transaction id is sent with the mutation but, unlike in the updates, is not
        // recorded in transactionIds.
        val transactionId = UUID.randomUUID().toString()

        val input = BulkUpdateTimeblockInput(
            ids = timeblockIds,
            startAt = startAt.toString().toOptionalOrAbsent()
        )

        // No cache is edited before sending, so rescheduled timeblocks show their new start only
        // after fresh data arrives.
        return apolloClient.mutation(BulkUpdateTimeblockMutation(transaction = transactionId.toOptional(), input = input)).rxSingle().toCompletable { it.bulkUpdateTimeblock }
    }

}
