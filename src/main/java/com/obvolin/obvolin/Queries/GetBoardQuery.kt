/*
 * Defines the GraphQL query that loads a board: a GetBoardQuery instance holds the BoardInput
 * variable and hands Apollo the operation text, name and id. Apollo writes the variables through
 * the variables adapter and reads the reply through the response adapter into the nested Data
 * classes. Those classes follow the selection: one board holding tasks, scheduled events and
 * users, each wrapping its fragment model.
 */
package com.obvolin.obvolin.Queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.adapter.GetBoardQuery_ResponseAdapter
import com.obvolin.obvolin.Queries.adapter.GetBoardQuery_VariablesAdapter
import com.obvolin.obvolin.Queries.selections.GetBoardQuerySelections
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TimeblockF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.type.BoardInput

/**
 * input is the only variable; the document declares it as BoardInput!, so it is non-null here too.
 */
data class GetBoardQuery(
  val input: BoardInput,
) : Query<GetBoardQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this instance to the generated adapter, so the variable values are read from this
   * object's properties.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetBoardQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so it is used as an object adapter for the response.
   */
  override fun adapter(): Adapter<Data> = GetBoardQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the same selections as OPERATION_DOCUMENT in compiled form, rooted at a field named
   * "data" whose type is the schema's Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Query.type
  )
  .selections(GetBoardQuerySelections.__root)
  .build()

  data class Data(
    val board: Board,
  ) : Query.Data

  /**
   * Every list allows null elements, matching the selection; only Task.timeblocks below has
   * non-null elements.
   */
  data class Board(
    val tasks: List<Task?>,
    val scheduledEvents: List<ScheduledEvent?>,
    val users: List<User?>,
  )

  /**
   * timeblocks is selected directly beside the TaskF spread, so it is held here as well as in
   * taskF, whose fragment also selects timeblocks.
   */
  data class Task(
    val timeblocks: List<Timeblock>,
    val taskF: TaskF,
  )

  data class Timeblock(
    val timeblockF: TimeblockF,
  )

  data class ScheduledEvent(
    val scheduledEventF: ScheduledEventF,
  )

  data class User(
    val userF: UserF,
  )

  companion object {
    const val OPERATION_ID: String =
        "cceabb23217cc5e46ebd9979de5d3ec130e5cf93a0edeab2c27d9fc5e06e779f"

    /**
     * The fragment definitions follow the operation in one string so every spread can be resolved.
     * Aliases such as timeblockType, eventType and eventStatus rename the type and status fields
     * in the reply.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetBoard(\$input: BoardInput!) { board(input: \$input) { tasks { ...TaskF timeblocks { ...TimeblockF } } scheduledEvents { ...ScheduledEventF } users { ...UserF } } }  fragment TaskStatusF on TaskStatusType { id name color deletable draggable kind }  fragment UserF on UserType { id fullName email avatar }  fragment SubtaskF on SubtaskType { id status title assignee { ...UserF } }  fragment TimeblockF on TimeblockType { id status rank billable duration spentTime startAt timeblockType: type recurrenceTemplateId assignee { ...UserF } createdAt }  fragment AttachmentF on AttachmentType { id name contentType previews { resolution url } url creator { id fullName email avatar } createdAt meta { durationSec } task { id } scheduledEvent { id } }  fragment TagF on TagType { id name workspace { id } }  fragment TaskF on TaskType { id title color status statusRank statusV2 { ...TaskStatusF } description startAt endAt dueDate { dateOnly value } responsible { id user { id avatar fullName email } } subtasks { ...SubtaskF } timeblocks { ...TimeblockF } attachments { ...AttachmentF } assignee { ...UserF } tags { ...TagF } recurrenceTemplateId type recurrenceRule { frequency dueDateShift rrule rruleText } workspace { id } project { id name } team { id name } chatMessageCount attachmentCount acl { change_any_rank change_assignee change_color change_created_in change_description change_due_date change_name change_status change_timeblock_assignee change_timeblock_date change_timeblock_estimated change_timeblock_status change_workspace comment create_timeblock delete manage_repeats create_chat_message show_chat_messages } }  fragment ScheduledEventF on ScheduledEventType { id title color rank eventStatus: status description location organizer { ...UserF } participants { id user { ...UserF } status rank role } startAt endAt remindAt eventType: type recurrenceTemplateId recurrenceRule { frequency rruleText rrule } workspace { id } project { id name } team { id name } appConnection { appType id title } htmlLink attachments { ...AttachmentF } chatMessageCount attachmentCount acl { change_agenda change_any_rank change_color change_created_in change_location change_name change_reminder change_time change_workspace delete leave manage_participants manage_repeats create_chat_message show_chat_messages } }"

    const val OPERATION_NAME: String = "GetBoard"
  }
}
