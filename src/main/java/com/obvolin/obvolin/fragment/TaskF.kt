/*
 * Holds one task as read through an Apollo GraphQL fragment, and implements Fragment.Data so
 * Apollo can use it as fragment data. Scalar fields sit directly on TaskF, and each nested
 * selection has its own nested data class. Several nested classes only wrap another fragment type,
 * so shared fragments are reused instead of having their fields copied here.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Fragment
import com.obvolin.obvolin.type.RecurrenceFrequencyType
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.type.TaskStatus

data class TaskF(
  val id: String,
  val title: String,
  val color: String,
  val status: TaskStatus,
  val statusRank: Double,
  val statusV2: StatusV2,
  val description: String?,
  val startAt: Any?,
  val endAt: Any?,
  val dueDate: DueDate?,
  val responsible: List<Responsible>,
  val subtasks: List<Subtask>,
  val timeblocks: List<Timeblock>,
  val attachments: List<Attachment>,
  @Deprecated("Use responsible")
  val assignee: Assignee?,
  val tags: List<Tag>,
  val recurrenceTemplateId: String?,
  val type: RecurrenceType,
  val recurrenceRule: RecurrenceRule?,
  val workspace: Workspace,
  val project: Project?,
  val team: Team?,
  val chatMessageCount: Double,
  val attachmentCount: Double,
  val acl: Acl,
) : Fragment.Data {
  /**
   * Status data is read as statusV2.taskStatusF. Subtask, Timeblock, Attachment, Assignee and Tag
   * follow the same pattern, with one field that holds another fragment.
   */
  data class StatusV2(
    val taskStatusF: TaskStatusF,
  )

  /**
   * value is typed Any, as are startAt and endAt, so callers must cast it themselves. dateOnly
   * says whether it holds only a calendar day.
   */
  data class DueDate(
    val dateOnly: Boolean,
    val value: Any,
  )

  /**
   * user is nullable, so an entry can carry just its id and no user details.
   */
  data class Responsible(
    val id: String,
    val user: User?,
  )

  data class User(
    val id: String,
    val avatar: String?,
    val fullName: String?,
    val email: String,
  )

  data class Subtask(
    val subtaskF: SubtaskF,
  )

  data class Timeblock(
    val timeblockF: TimeblockF,
  )

  data class Attachment(
    val attachmentF: AttachmentF,
  )

  data class Assignee(
    val userF: UserF,
  )

  data class Tag(
    val tagF: TagF,
  )

  data class RecurrenceRule(
    val frequency: RecurrenceFrequencyType,
    val dueDateShift: Double?,
    val rrule: String,
    val rruleText: String,
  )

  data class Workspace(
    val id: String,
  )

  data class Project(
    val id: String,
    val name: String,
  )

  data class Team(
    val id: String,
    val name: String,
  )

  /**
   * Holds one Boolean per permitted action on this task. No field combines them, so each
   * permission is read on its own.
   */
  data class Acl(
    val change_any_rank: Boolean,
    val change_assignee: Boolean,
    val change_color: Boolean,
    val change_created_in: Boolean,
    val change_description: Boolean,
    val change_due_date: Boolean,
    val change_name: Boolean,
    val change_status: Boolean,
    val change_timeblock_assignee: Boolean,
    val change_timeblock_date: Boolean,
    val change_timeblock_estimated: Boolean,
    val change_timeblock_status: Boolean,
    val change_workspace: Boolean,
    val comment: Boolean,
    val create_timeblock: Boolean,
    val delete: Boolean,
    val manage_repeats: Boolean,
    val create_chat_message: Boolean,
    val show_chat_messages: Boolean,
  )
}
