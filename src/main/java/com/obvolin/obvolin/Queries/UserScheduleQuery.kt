/*
 * Describes the UserSchedule GraphQL operation for the Apollo Kotlin runtime. A caller builds it
 * with a BoardInput, and the runtime writes that input as variables through the variables adapter.
 * It sends the document text or identifies it by id, then parses the JSON reply through the
 * response adapter into the nested Data, Board and per-item wrapper classes. The rootField
 * selections describe the same response shape for the runtime's own field handling, such as its
 * normalized cache. Each list item wraps one generated fragment class, so fields are read through
 * userF, taskF or scheduledEventF rather than directly on the item.
 */
package com.obvolin.obvolin.Queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.adapter.UserScheduleQuery_ResponseAdapter
import com.obvolin.obvolin.Queries.adapter.UserScheduleQuery_VariablesAdapter
import com.obvolin.obvolin.Queries.selections.UserScheduleQuerySelections
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.type.BoardInput

/**
 * The single BoardInput is the operation's only variable; it becomes $input in the document.
 */
public data class UserScheduleQuery(
  public val input: BoardInput,
) : Query<UserScheduleQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the variables as a JSON object whose one property is input, matching the $input:
   * BoardInput! declaration, which requires a non-null value.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UserScheduleQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the generated response adapter so it reads and writes the Data fields as a JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = UserScheduleQuery_ResponseAdapter.Data.obj()

  // The schema's root query type, not Apollo's Query interface
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Query.type
  ) 
    .selections(UserScheduleQuerySelections.__root)
    .build()

  /**
   * Top-level result; board mirrors the single board(input:) selection in the document.
   */
  public data class Data(
    public val board: Board,
  ) : Query.Data

  /**
   * All three lists are non-null, but each element may be null, so consumers must handle a null
   * entry item by item.
   */
  public data class Board(
    public val users: List<User?>,
    public val tasks: List<Task?>,
    public val scheduledEvents: List<ScheduledEvent?>,
  )

  public data class User(
    public val userF: UserF,
  )

  public data class Task(
    public val taskF: TaskF,
  )

  public data class ScheduledEvent(
    public val scheduledEventF: ScheduledEventF,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "d1ebed145768904ac1b424d62bb1ab223ce5937e2361cfae7b3290e359c6a94e"

    /**
     * ${'$'} emits a literal dollar sign, because a bare $ would start Kotlin string
     * interpolation. The text defines every fragment reachable from the selection, because GraphQL
     * needs each spread fragment defined in the same document: UserF, TaskStatusF, SubtaskF,
     * TimeblockF, AttachmentF, TagF, TaskF and ScheduledEventF. The aliases timeblockType,
     * eventStatus and eventType rename the type and status response keys.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query UserSchedule(${'$'}input: BoardInput!) { board(input: ${'$'}input) { users { ...UserF } tasks { ...TaskF } scheduledEvents { ...ScheduledEventF } } }  fragment UserF on UserType { id fullName email avatar }  fragment TaskStatusF on TaskStatusType { id name color deletable draggable kind }  fragment SubtaskF on SubtaskType { id status title assignee { ...UserF } }  fragment TimeblockF on TimeblockType { id status rank billable duration spentTime startAt timeblockType: type recurrenceTemplateId assignee { ...UserF } createdAt }  fragment AttachmentF on AttachmentType { id name contentType previews { resolution url } url creator { id fullName email avatar } createdAt meta { durationSec } task { id } scheduledEvent { id } }  fragment TagF on TagType { id name workspace { id } }  fragment TaskF on TaskType { id title color status statusRank statusV2 { ...TaskStatusF } description startAt endAt dueDate { dateOnly value } responsible { id user { id avatar fullName email } } subtasks { ...SubtaskF } timeblocks { ...TimeblockF } attachments { ...AttachmentF } assignee { ...UserF } tags { ...TagF } recurrenceTemplateId type recurrenceRule { frequency dueDateShift rrule rruleText } workspace { id } project { id name } team { id name } chatMessageCount attachmentCount acl { change_any_rank change_assignee change_color change_created_in change_description change_due_date change_name change_status change_timeblock_assignee change_timeblock_date change_timeblock_estimated change_timeblock_status change_workspace comment create_timeblock delete manage_repeats create_chat_message show_chat_messages } }  fragment ScheduledEventF on ScheduledEventType { id title color rank eventStatus: status description location organizer { ...UserF } participants { id user { ...UserF } status rank role } startAt endAt remindAt eventType: type recurrenceTemplateId recurrenceRule { frequency rruleText rrule } workspace { id } project { id name } team { id name } appConnection { appType id title } htmlLink attachments { ...AttachmentF } chatMessageCount attachmentCount acl { change_agenda change_any_rank change_color change_created_in change_location change_name change_reminder change_time change_workspace delete leave manage_participants manage_repeats create_chat_message show_chat_messages } }"

    /**
     * Returned by name(); it equals the operation name written after the query keyword in the
     * document.
     */
    public const val OPERATION_NAME: String = "UserSchedule"
  }
}
