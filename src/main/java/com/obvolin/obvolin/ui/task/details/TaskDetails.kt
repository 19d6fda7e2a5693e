/*
 * Turns a TaskF fragment into a flat TaskDetails value. Nested fragment wrappers are unwrapped to
 * their inner fragments, and a missing description becomes an empty string. The date fields are
 * cast to String, giving null for any other type. Timeblocks are converted and sorted by start
 * time, with creation time breaking ties.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.fragment.AttachmentF
import com.obvolin.obvolin.fragment.SubtaskF
import com.obvolin.obvolin.fragment.TagF
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TaskStatusF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.type.RecurrenceType
import org.joda.time.format.DateTimeFormatter

data class TaskDetails(
    val id: String,
    val title: String,
    val color: String,
    val description: String,
    val status: TaskStatusF,
    val startAt: String?,
    val endAt: String?,
    val dueDate: String?,
    val assignee: UserF?,
    val timeblocks: List<Timeblock>,
    val subtasks: List<SubtaskF>,
    val attachments: List<AttachmentF>,
    val type: RecurrenceType,
    val recurrenceRule: TaskF.RecurrenceRule?,
    val acl: TaskF.Acl,
    val tags: List<TagF>,
) {
    companion object {
        fun fromDto(task: TaskF, formatter: DateTimeFormatter): TaskDetails {
            // Blocks without a startAt sort last because they map to Long.MAX_VALUE. Start times
            // of null, 10:00 and 09:00 order as 09:00, 10:00, null. Joda's parseDateTime throws on
            // text the formatter cannot parse.
            val timeblockStartAtComparator = compareBy<Timeblock> {
                it.startAt?.let { formatter.parseDateTime(it).millis } ?: Long.MAX_VALUE
            }
            // Tie-breaker for equal start times, including two null starts, where a missing
            // createdAt also sorts last.
            val timeblockCreatedAtComparator = compareBy<Timeblock> {
                it.createdAt?.let { formatter.parseDateTime(it).millis } ?: Long.MAX_VALUE
            }

            // A null timeblocks list yields an empty list, so callers never see null there.
            return TaskDetails(
                id = task.id,
                title = task.title,
                color = task.color,
                description = task.description ?: "",
                status = task.statusV2.taskStatusF,
                startAt = task.startAt as? String,
                endAt = task.endAt as? String,
                dueDate = task.dueDate?.value as? String,
                assignee = task.assignee?.userF,
                timeblocks = task.timeblocks
                    ?.map { Timeblock.fromDto(it.timeblockF) }
                    ?.sortedWith(
                        timeblockStartAtComparator
                            .then(timeblockCreatedAtComparator)
                    )
                    ?: emptyList(),
                subtasks = task.subtasks.map { it.subtaskF },
                attachments = task.attachments.map { it.attachmentF },
                type = task.type,
                recurrenceRule = task.recurrenceRule,
                acl = task.acl,
                tags = task.tags.map { it.tagF }
            )
        }
    }
}
