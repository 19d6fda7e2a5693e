/*
 * Sends task create, update, delete, transform and duplicate mutations through Apollo and keeps
 * the local normalized cache in step with them. Most write methods build an input, tag it with a
 * fresh random transaction id and return an Rx Completable or Single. Cache writes go through
 * TaskCacheHelper or writeTask: either at call time (updateTask with an old task,
 * updateTaskUserSpace) or only after the server answers (create, duplicate, transform, status
 * change). The update methods also record each transaction id against the task id in the shared
 * TransactionIds subject. getTask is the read side, and watches the cache that these writes
 * change.
 */
package com.obvolin.obvolin.network.task

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.watch
import com.apollographql.apollo3.rx2.rxSingle
import com.obvolin.obvolin.Queries.TaskQuery
import com.obvolin.obvolin.Task.CreateTaskMutation
import com.obvolin.obvolin.Task.DeleteTaskMutation
import com.obvolin.obvolin.Task.TransformTaskMutation
import com.obvolin.obvolin.Task.UpdateTaskMutation
import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.addEntry
import com.obvolin.obvolin.extensions.getTaskFragment
import com.obvolin.obvolin.extensions.getUserSpaceStatuses
import com.obvolin.obvolin.extensions.getUserSpaceShort
import com.obvolin.obvolin.extensions.isProject
import com.obvolin.obvolin.extensions.isTeam
import com.obvolin.obvolin.extensions.nullIfEmpty
import com.obvolin.obvolin.extensions.stringToDate
import com.obvolin.obvolin.extensions.toAbsentIf
import com.obvolin.obvolin.extensions.toCompletable
import com.obvolin.obvolin.extensions.toOptional
import com.obvolin.obvolin.extensions.toOptionalOrAbsent
import com.obvolin.obvolin.extensions.toRecurrenceFrequencyType
import com.obvolin.obvolin.extensions.toRecurrentItemSuffix
import com.obvolin.obvolin.extensions.toRrule
import com.obvolin.obvolin.extensions.toShort
import com.obvolin.obvolin.extensions.writeTask
import com.obvolin.obvolin.extensions.id
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TaskStatusF
import com.obvolin.obvolin.fragment.TimeblockF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.model.UserSpaceShort
import com.obvolin.obvolin.model.toDomainReferenceType
import com.obvolin.obvolin.network.ApolloMutationClientHolder
import com.obvolin.obvolin.network.board.BoardService
import com.obvolin.obvolin.storage.timeblock.TaskCacheHelper
import com.obvolin.obvolin.type.CreateTaskInput
import com.obvolin.obvolin.type.CreateTaskRecurrenceRuleInput
import com.obvolin.obvolin.type.DateTimeInput
import com.obvolin.obvolin.type.DeleteTaskInput
import com.obvolin.obvolin.type.DomainReferenceType
import com.obvolin.obvolin.type.RankInput
import com.obvolin.obvolin.type.RecurrenceFrequencyType
import com.obvolin.obvolin.type.RecurrenceScope
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.type.TaskResponsibleInput
import com.obvolin.obvolin.type.TaskStatus
import com.obvolin.obvolin.type.TaskStatusKind
import com.obvolin.obvolin.type.TimeblockStatus
import com.obvolin.obvolin.type.TransformTaskInput
import com.obvolin.obvolin.type.UpdateTaskInput
import com.obvolin.obvolin.type.UpdateTaskResponsibleInput
import com.obvolin.obvolin.type.UpdateTimeblockInput
import com.obvolin.obvolin.ui.board.CardColor
import com.obvolin.obvolin.ui.repeat.RepeatDueDateDialog
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.rx2.asObservable
import org.joda.time.DateTime

/**
 * Singleton, so every caller shares one transactionIds subject and one set of clients. The
 * injected apolloClient serves queries and most mutations, while sliceSingleTask sends its
 * transform through apolloMutationClientHolder's client instead.
 */
@Singleton
class TaskService @Inject constructor(
    val apolloClient: ApolloClient,
    val taskCacheHelper: TaskCacheHelper,
    val apolloMutationClientHolder: ApolloMutationClientHolder,
    val viewerRepository: ViewerRepository,
    val boardService: BoardService,
    @param:Named("TransactionIds") private val transactionIds: BehaviorSubject<Map<String, List<String>>>
) {

    /**
     * Watching the query rather than running it once makes the Observable emit again whenever the
     * cache entries behind this task change, including after the cache writes made by this class;
     * it stays open until disposed.
     */
    fun getTask(taskId: String): Observable<ApolloResponse<TaskQuery.Data>> {
        return apolloClient
            .query(TaskQuery(taskId))
            .watch()
            .asObservable()
    }

    /**
     * Creates a task with one timeblock on the server and, only after the mutation completes,
     * writes a locally built TaskF into the cache. The ids and inputs are built eagerly here, but
     * the request waits for subscription. With repeatType NEVER the task is single; any other
     * value makes it a recurrence instance with a rule and no end date.
     */
    fun createTask(
      cardColor: CardColor,
      duration: Double?,
      title: String,
      startAt: String?,
      endAt: String?,
      rank: Double,
      statusRank: Double,
      status: TaskStatusF?,
      userSpace: UserSpace,
      assignee: UserF,
      repeatType: RepeatTypeDialog.Repeat,
      repeatDueDate: RepeatDueDateDialog.DueDate,
    ): Completable {
        // Computed once so the rank resource, the refType and the cache entry all use the same
        // reference type.
        val domainRefTypeUserSpace = userSpace.toDomainReferenceType()
        // The task id is made on the client, so the cache entry written after success can use the
        // same id without reading the response.
        val taskId = ObjectId.get().toHexString()
        // Timeblock ids take the form <new ObjectId>_<taskId>, the same pattern used for
        // responsible and duplicated timeblock ids below.
        val timeblockFragmentId = ObjectId.get().toHexString() + "_" + taskId
        val transactionId = UUID.randomUUID().toString()

        // Repeat choices with no frequency mapping fall back to the generated UNKNOWN__ constant
        // rather than null.
        val recurrenceType = repeatType.toRecurrenceFrequencyType() ?: RecurrenceFrequencyType.UNKNOWN__
        // Week start comes from the current viewer's settings and falls back to Calendar.MONDAY
        // when the viewer, its settings or the value is missing.
        val startOfTheWeek = viewerRepository.viewerSubject.value
            ?.settings
            ?.firstDayOfWeek
            ?.toInt()
            ?: Calendar.MONDAY
        // With no startAt the rule builder receives a null start calendar.
        val rrule = repeatType.toRrule(startAt?.stringToDate()?.toGregorianCalendar(), startOfTheWeek)

        // No recurrence input is built for NEVER; for other choices the due date shift is 0.0 for
        // SAME_DAY, 1.0 for NEXT_DAY and null for any other due date option.
        val createTaskRecurrenceRuleInput: CreateTaskRecurrenceRuleInput? =
            repeatType.takeUnless { it == RepeatTypeDialog.NEVER }?.let {
                val dueDateShift =
                    repeatDueDate.takeIf { it == RepeatDueDateDialog.SAME_DAY }?.let { 0.0 } ?:
                    repeatDueDate.takeIf { it == RepeatDueDateDialog.NEXT_DAY }?.let { 1.0 }

                CreateTaskRecurrenceRuleInput(
                    dueDateShift = dueDateShift.toOptionalOrAbsent(),
                    frequency = recurrenceType.toOptional(),
                    rrule = rrule.toOptional(),
                )
            }

        // Duration defaults to 0.0 both in the timeblock input here and in the cached timeblock
        // below, so the two agree when no duration is given.
        val createTaskMutation = CreateTaskMutation(
            transaction = transactionId.toOptional(),
            input = CreateTaskInput(
                assignee = assignee.id.nullIfEmpty().toOptional(),
                timeblocks = listOf(
                    UpdateTimeblockInput(
                        assignee = assignee.id.nullIfEmpty().toOptional(),
                        duration = (duration ?: 0.0).toOptional(),
                        id = timeblockFragmentId,
                        rank = RankInput(
                            rank = rank,
                            resource = domainRefTypeUserSpace
                        ).toOptional(),
                        startAt = startAt.toOptional(),
                    )
                ).toOptionalOrAbsent(),
                color = cardColor.name,
                id = taskId,
                recurrenceRule = createTaskRecurrenceRuleInput.toOptionalOrAbsent(),
                refId = userSpace.id(),
                refType = domainRefTypeUserSpace,
                startAt = startAt.toOptional(),
                statusRank = statusRank.toOptional(),
                statusV2 = status?.id.toOptionalOrAbsent(),
                title = title,
                endAt = if (repeatType == RepeatTypeDialog.NEVER) {
                    // Only single tasks send endAt; recurring tasks are created with a null end
                    // date.
                    endAt.toOptional()
                } else null.toOptional(),
            )
        )

        // The cache write sits in andThen, so it runs only after the mutation's Completable
        // completes; if that errors, the cache is not touched and the error reaches the
        // subscriber.
        return apolloClient
            .mutation(createTaskMutation)
            .rxSingle()
            .toCompletable { data -> data.createTask }
            .andThen(Completable.fromAction {
                // Recurrent items get a suffix derived from their start date.
                val suffix = if (repeatType != RepeatTypeDialog.NEVER) {
                    // With no startAt the suffix is empty, so a recurring task without a start
                    // date is cached under its plain ids.
                    startAt?.toRecurrentItemSuffix().orEmpty()
                } else ""
                // This timeblock is cached as Single, Active and non-billable with no spent time,
                // even when the task is a recurrence instance; its id carries the same suffix as
                // the task id, and the assignee is dropped when its id is empty.
                val timeBlockListQueryTimeblock = TimeblockF(
                    id = timeblockFragmentId + suffix,
                    status = TimeblockStatus.Active,
                    rank = rank,
                    billable = false,
                    duration = duration ?: 0.0,
                    spentTime = 0.0,
                    startAt = startAt,
                    timeblockType = RecurrenceType.Single,
                    recurrenceTemplateId = null,
                    assignee = assignee.takeIf { assignee.id.isNotEmpty() }?.let { TimeblockF.Assignee(it) },
                    createdAt = DateTime.now().toString(),
                )

                // Builds the task as the cache will hold it: fields sent in the mutation are
                // repeated, server-side lists and counts start empty or zero, and every acl flag
                // is true. statusV2 falls back to the user space's first status, then to a blank
                // Completed-kind status when the space has none.
                val timeBlockListQueryTask = TaskF(
                    id = taskId + suffix,
                    title = title,
                    color = cardColor.name,
                    status = if (startAt != null) {
                        // Scheduled when a start time is given and New otherwise; this is separate
                        // from statusV2.
                        TaskStatus.Scheduled
                    } else TaskStatus.New,
                    statusRank = statusRank,
                    statusV2 = TaskF.StatusV2(
                        taskStatusF = status ?: userSpace.getUserSpaceStatuses().firstOrNull() ?: TaskStatusF("", "", "", false, false, TaskStatusKind.Completed)
                    ),
                    description = null,
                    startAt = startAt,
                    endAt = if (repeatType == RepeatTypeDialog.NEVER) {
                        // As in the mutation input, a recurring task keeps no end date; dueDate is
                        // likewise set from startAt only for single tasks.
                        endAt
                    } else null,
                    dueDate = startAt.takeIf { repeatType == RepeatTypeDialog.NEVER }?.let { TaskF.DueDate(true, it) },
                    responsible = listOf(
                        TaskF.Responsible(
                            id = ObjectId.get().toHexString() + "_" + taskId,
                            user = TaskF.User(
                                id = assignee.id,
                                avatar = assignee.avatar,
                                fullName = assignee.fullName,
                                email = assignee.email
                            )

                        )
                    ),
                    subtasks = emptyList(),
                    timeblocks = listOf(
                        TaskF.Timeblock(
                            timeBlockListQueryTimeblock
                        )
                    ),
                    attachments = emptyList(),
                    assignee = assignee.takeIf { assignee.id.isNotEmpty() }?.let { TaskF.Assignee(it) },
                    tags = emptyList(),
                    recurrenceTemplateId = (taskId.takeIf { repeatType != RepeatTypeDialog.NEVER }) ,
                    type = if (repeatType != RepeatTypeDialog.NEVER) {
                        // A recurring task is cached as an instance whose recurrenceTemplateId is
                        // the plain new task id, while its own id carries the date suffix.
                        RecurrenceType.RecurrenceInstance
                    } else {
                        RecurrenceType.Single
                    },
                    recurrenceRule = if (repeatType != RepeatTypeDialog.NEVER) {
                         // Repeats the shift mapping used for the mutation input, with an empty
                         // rrule when none was built; the last field is an empty string.
                         TaskF.RecurrenceRule(
                             recurrenceType,
                             repeatDueDate.takeIf { it == RepeatDueDateDialog.SAME_DAY }?.let { 0.0 } ?:
                             repeatDueDate.takeIf { it == RepeatDueDateDialog.NEXT_DAY }?.let { 1.0 },
                             rrule.orEmpty(),
                             "",
                         )
                    } else null,
                    workspace = TaskF.Workspace(
                        id = userSpace.workspace.id
                    ),
                    project = userSpace.project?.let {
                        // Project and team are copied only when the user space has them; otherwise
                        // they stay null.
                        TaskF.Project(id = it.id, name = it.name)
                    },
                    team = userSpace.team?.let {
                        TaskF.Team(id = it.id, name = it.name)
                    },
                    chatMessageCount = 0.0,
                    attachmentCount = 0.0,
                    acl = TaskF.Acl(
                        true, true, true, true, true, true, true, true, true, true,
                        true, true, true, true, true, true, true, true, true
                    ),
                )

                // This is where the new task enters the cache under the short form of its user
                // space; an exception thrown here surfaces as an error of the returned
                // Completable.
                taskCacheHelper.updateTaskCache(
                    timeBlockListQueryTask,
                    userSpace.toShort()
                )
            })
    }

    /**
     * Sends newTask as an update of task with updateRecurrentTemplate set, so the update carries
     * the AllFollowing scope and newTask's recurrence rule.
     */
    fun sliceTask(
      task: TaskF,
      newTask: TaskF,
      userSpace: UserSpaceShort,
      timeblockId: String
    ): Completable {
        // The cache is written inside updateTask when this method is called, before subscription;
        // the Completable only reports the server result from the updateTask field.
        return updateTask(task, newTask, null, true)
            .toCompletable { data -> data.updateTask }
    }

    private  fun updateSlicedTaskCache(
        newTask: TaskF,
        userSpace: UserSpaceShort
    ) {
        taskCacheHelper.updateTaskCache(newTask, userSpace)
    }

    /**
     * Sends a transform for task.id carrying newTask's recurrence rule, then caches newTask under
     * the given user space once the mutation completes.
     */
    fun sliceSingleTask(
        task: TaskF,
        newTask: TaskF,
        userSpace: UserSpaceShort,
        timeblockId: String
    ): Completable {
        // Captures newTask and userSpace; it is called only from doOnComplete, so the cache
        // changes only after success.
        fun updateSlicedTaskCache() {
            taskCacheHelper.updateTaskCache(newTask, userSpace)
        }

        // Uses the client held by apolloMutationClientHolder, not the injected apolloClient, and
        // attaches no transaction id.
        return apolloMutationClientHolder.apolloClient
            .mutation(
                TransformTaskMutation(
                    input = TransformTaskInput(
                        task.id,
                        CreateTaskRecurrenceRuleInput(
                            dueDateShift = newTask.recurrenceRule?.dueDateShift.toOptional(),
                            frequency = newTask.recurrenceRule?.frequency.toOptional(),
                            rrule = newTask.recurrenceRule?.rrule.toOptional(),
                        )
                    )
                )
            )
            .rxSingle()
            .toCompletable { data -> data.transformTask }
            .doOnComplete {
                updateSlicedTaskCache()
            }
    }

    /**
     * Deletes the task with the given recurrence scope and, after success, pushes Unit on
     * ViewerRepository.UPDATE_SUBJECT; no cache write is made here, and the transaction id is sent
     * but not added to transactionIds.
     */
    fun deleteTask(taskId: String, recurrenceScope: RecurrenceScope): Completable {
        val transactionId = UUID.randomUUID().toString()
        // Reads the task from the cache; the result is not used.
        apolloClient.getTaskFragment(taskId)

        return apolloClient
            .mutation(
                DeleteTaskMutation(
                    transaction = transactionId.toOptional(),
                    input = DeleteTaskInput(
                        taskId,
                        recurrenceScope = recurrenceScope.toOptional()
                    )
                )
            )
            .rxSingle()
            .toCompletable { data -> data.deleteTask }
            .doOnComplete {
                // Pushed only on completion, so a failed delete sends no update signal.
                ViewerRepository.UPDATE_SUBJECT.onNext(Unit)
            }
    }

    /**
     * Moves a task to another team, project or workspace. The transaction id is recorded and the
     * task is written to the cache before the request is built; the entry is filed under the new
     * user space only after a response.
     */
    fun updateTaskUserSpace(
        task: TaskF,
        selectedUserSpace: UserSpaceShort
      ): Single<ApolloResponse<UpdateTaskMutation.Data>> {
        val transactionId = UUID.randomUUID().toString()
        // Recorded in the shared subject before the request is sent, keyed by this transaction id
        // and paired with the task id.
        transactionIds.addEntry(transactionId, task.id)
        apolloClient.writeTask(task)

        return apolloClient
          .mutation(
            UpdateTaskMutation(
              transaction = transactionId.toOptional(),
              input = UpdateTaskInput(
                id = task.id,
                refType = when {
                  // Team is checked before project; anything that is neither is sent as a
                  // workspace reference.
                  selectedUserSpace.isTeam() -> DomainReferenceType.TEAM
                  selectedUserSpace.isProject() -> DomainReferenceType.PROJECT
                  else -> DomainReferenceType.WORKSPACE
                }.toOptional(),
                refId = selectedUserSpace
                  .id()
                  .toOptional()
              )
            )
          )
          .rxSingle()
          .doOnSuccess {
            // doOnSuccess runs on any emitted response, and the response is not inspected here;
            // the task itself is unchanged, only the space it is filed under.
            taskCacheHelper.updateTaskCache(task, selectedUserSpace)
          }
    }

    /**
     * Compares oldTask with task and builds an input from the differences, writing task into the
     * cache as soon as this is called, before the returned Single is subscribed.
     * updateRecurrentTemplate switches the scope from OnlyThis to AllFollowing and is the only
     * case that sends a recurrence rule.
     */
    fun updateTask(
        oldTask: TaskF,
        task: TaskF,
        projectId: String?,
        updateRecurrentTemplate: Boolean = false
    ): Single<ApolloResponse<UpdateTaskMutation.Data>> {
        // The lists are compared whole, so a change of order or of any responsible field, not only
        // of users, counts as a change.
        val responsibleNotChanged = oldTask.responsible == task.responsible
        val oldResponsibles = oldTask.responsible
        val newResponsibles = task.responsible
        val oldResponsibleUserIds = oldResponsibles.mapNotNull { it.user?.id }
        val newResponsibleUserIds = newResponsibles.mapNotNull { it.user?.id }
        // Additions and removals are matched by user id, not edge id. Example: old users [a, b]
        // and new [b, c] give added [c] and removed the edge id of a. Because the id lists skip
        // null users, an entry with no user always counts as added if new or removed if old.
        val addedResponsibles = newResponsibles.filterNot { oldResponsibleUserIds.contains(it.user?.id) }
        // Each added responsible keeps its own edge id as the input id.
        val createResponsibleEdgeInputArray = addedResponsibles.map { responsible ->
            TaskResponsibleInput(id = responsible.id, user = responsible.user?.id.toOptional())
        }

        val removedResponsibleEdgeIds = oldResponsibles.filterNot { newResponsibleUserIds.contains(it.user?.id) }.map { it.id }
        // Each added responsible with a user also gets a fresh empty timeblock (duration 0, no
        // start, Active) assigned to them, with an id of <new ObjectId>_<task id>. The find always
        // succeeds for these users since they came from task.responsible, so only entries without
        // a user are skipped.
        val createResponsibleEdgeInputArrayTimeblockInputArray = createResponsibleEdgeInputArray.mapNotNull {
            val userId = it.user.getOrNull()
            userId?.let { uId ->
                val exists = task.responsible.find { it.user?.id == uId }?.user
                exists?.let {
                    val timeblockId = ObjectId.get().toHexString() + "_" + task.id
                    UpdateTimeblockInput(
                        assignee = uId.toOptional(),
                        duration = 0.0.toOptional(),
                        id = timeblockId,
                        startAt = null.toOptional(),
                        status = TimeblockStatus.Active.toOptional()
                    )
                }
            }
        }

        // Built only when the lists differ; both the added and the removed arrays are sent, even
        // when one is empty.
        val updateResponsibleInput = if (!responsibleNotChanged) {
            UpdateTaskResponsibleInput(
                addedResponsible = createResponsibleEdgeInputArray.toOptional(),
                deletedResponsible = removedResponsibleEdgeIds.toOptional(),
            )
        } else null
        // Most fields go through toAbsentIf with a test of whether they equal oldTask's value, so,
        // as with the assignee below, a field whose test holds is not sent; the recurrence rule's
        // test is the opposite of updateRecurrentTemplate.
        val input = UpdateTaskInput(
            id = task.id,
            title = task.title.toAbsentIf { oldTask.title == task.title },
            color = task.color.toAbsentIf { oldTask.color == task.color },
            statusV2 = task.statusV2.taskStatusF.id.toAbsentIf { oldTask.statusV2.taskStatusF.id == task.statusV2.taskStatusF.id },
            statusRank = task.statusRank.toAbsentIf { oldTask.statusRank == task.statusRank },
            description = task.description.toAbsentIf { oldTask.description == task.description },
            endAt = task.endAt.toAbsentIf { oldTask.endAt == task.endAt },
            dueDate = task.dueDate?.let { DateTimeInput(dateOnly = true, value = it.value) }.toAbsentIf { oldTask.dueDate == task.dueDate },
            recurrenceScope = if (updateRecurrentTemplate) RecurrenceScope.AllFollowing.toOptional() else RecurrenceScope.OnlyThis.toOptional(),
            // The assignee is never sent with this update.
            assignee = task.assignee?.userF?.id?.nullIfEmpty().toAbsentIf { true },
            responsible = if (!responsibleNotChanged) updateResponsibleInput.toOptional() else Optional.Absent,
            timeblocks = if (createResponsibleEdgeInputArrayTimeblockInputArray.isNotEmpty()) {
                // Timeblocks are sent only when a new responsible needs one.
                createResponsibleEdgeInputArrayTimeblockInputArray.toOptional()
            } else Optional.Absent,
            recurrenceRule = CreateTaskRecurrenceRuleInput(
                dueDateShift = task.recurrenceRule?.dueDateShift.toOptional(),
                frequency = task.recurrenceRule?.frequency.toOptional(),
                rrule = task.recurrenceRule?.rrule.toOptional()
            ).toAbsentIf { !updateRecurrentTemplate }
        )

        val transactionId = UUID.randomUUID().toString()
        // Recorded before the cache write and before the request is sent.
        transactionIds.addEntry(transactionId, task.id)
        val mutation = UpdateTaskMutation(
            transaction = transactionId.toOptional(),
            input = input
        )

        // Filed under the task's own user space, at call time rather than on subscription.
        taskCacheHelper.updateTaskCache(task, task.getUserSpaceShort())

        return apolloClient.mutation(mutation)
            .rxSingle()
    }

    /**
     * Sends only the statusV2 id, which is left out when status is null, and after any response
     * writes task to the cache exactly as it was passed in.
     */
    fun updateTask(
        task: TaskF,
        status: TaskStatusF?,
        afterInput: String? = null,
        beforeInput: String? = null,
        rank: Double,
        projectId: String?
    ): Single<ApolloResponse<UpdateTaskMutation.Data>> {
        val mutatedTask = task

        val transactionId = UUID.randomUUID().toString()
        transactionIds.addEntry(transactionId, task.id)

        return apolloClient
            .mutation(
                UpdateTaskMutation(
                    transaction = transactionId.toOptional(),
                    input = UpdateTaskInput(
                        id = task.id,
                        statusV2 = status?.id.toOptionalOrAbsent()
                    )
                )
            )
            .rxSingle()
            .doOnSuccess {
                apolloClient.writeTask(mutatedTask)
            }
    }

    /**
     * Applies copyFunction to the cached task and writes the result only when it differs. Returns
     * false when the task is not in the cache, and true otherwise, whether or not a write
     * happened.
     */
    fun updateTaskCache(taskId: String, projectId: String? = null, copyFunction: (task: TaskF) -> TaskF): Boolean {
        return apolloClient.getTaskFragment(taskId)?.let { task ->
            copyFunction(task).let { newTask ->
                (task == newTask) || run {
                    taskCacheHelper.updateTaskCache(
                        newTask,
                        newTask.getUserSpaceShort()
                    )
                    true
                }
            }
        } ?: false
    }

    /**
     * Creates a copy of task under a new id, with new timeblock ids, ranks from boardService and
     * the same user space, then caches the copy only after the mutation completes.
     */
    fun duplicateTask(task: TaskF): Completable {
        val singleTaskQueryTaskId = ObjectId.get().toHexString()
        val transactionId = UUID.randomUUID().toString()

        val timeblocks = task.timeblocks.map { timeblock ->
            timeblock.timeblockF
        }

        // Each timeblock gets a fresh id of <new ObjectId>_<new task id>; order is kept, which the
        // rank lookup below relies on by index.
        val singleTaskQueryTaskTimeblocks = timeblocks.map { timeblock ->
            timeblock.copy(id = ObjectId.get().toHexString() + "_" + singleTaskQueryTaskId)
        }

        val userSpaceShort = task.getUserSpaceShort()

        val createTaskMutation =  CreateTaskMutation(
            transaction = transactionId.toOptional(),
            input = CreateTaskInput(
                assignee = task.assignee?.userF?.id.toOptional(),
                color = task.color,
                endAt = task.endAt.toOptional(),
                id = singleTaskQueryTaskId,
                recurrenceRule = task.recurrenceRule?.let {
                    CreateTaskRecurrenceRuleInput(
                        dueDateShift = it.dueDateShift.toOptional(),
                        frequency = it.frequency.toOptional(),
                        rrule = it.rrule.toOptional(),
                    )
                }.toOptionalOrAbsent(),
                refId = userSpaceShort.id(),
                refType = userSpaceShort.toDomainReferenceType(),
                startAt = task.startAt.toOptional(),
                statusV2 = task.statusV2.taskStatusF.id.toOptional(),
                timeblocks = singleTaskQueryTaskTimeblocks
                  .mapIndexed { index, t ->
                      UpdateTimeblockInput(
                        id = t.id,
                        assignee = t.assignee?.userF?.id.toOptional(),
                        duration = t.duration.toOptional(),
                        rank = boardService.getNewDuplicatedTimeblockRank(task.timeblocks[index].timeblockF, userSpaceShort)?.let {
                          // The rank is looked up with the original timeblock at the same index;
                          // when it returns null no RankInput is built.
                          RankInput(
                            rank = it.toDouble(),
                            resource = userSpaceShort.toDomainReferenceType()
                          )
                        }.toOptionalOrAbsent(),
                        startAt = t.startAt.toOptional(),
                      )
                    }
                    .toOptionalOrAbsent(),
                title = task.title,
            )
        )

        // The cached copy keeps every field of the original except id and timeblocks, so its
        // timeblocks have the new ids but keep their original ranks.
        fun updateDuplicatedTaskCache() {
            val duplicatedTask = task.copy(
                id = singleTaskQueryTaskId,
                timeblocks = singleTaskQueryTaskTimeblocks.map(transform = {TaskF.Timeblock(it)})
            )
            taskCacheHelper.updateTaskCache(
                duplicatedTask,
                duplicatedTask.getUserSpaceShort()
            )
        }

        // As in createTask, the cache write follows only a completed mutation.
        return apolloClient
          .mutation(createTaskMutation)
          .rxSingle()
          .toCompletable { data -> data.createTask }
          .andThen(Completable.fromAction {
              updateDuplicatedTaskCache()
          })
    }

}
