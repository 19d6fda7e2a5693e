/*
 * Builds a GraphQL query that fetches one task by its string id, in the same shape as the
 * scheduled-event query. The id passed to the constructor is written by TaskQuery_VariablesAdapter
 * when the request is serialized. The response is parsed by TaskQuery_ResponseAdapter into Data,
 * whose Task holds only the TaskF fragment. rootField pairs the schema Query type with
 * TaskQuerySelections. The companion's identifier, document text and name are what the three
 * accessor overrides return, and the query's fields and fragments are fixed in that text.
 */
package com.obvolin.obvolin.Queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.adapter.TaskQuery_ResponseAdapter
import com.obvolin.obvolin.Queries.adapter.TaskQuery_VariablesAdapter
import com.obvolin.obvolin.Queries.selections.TaskQuerySelections
import com.obvolin.obvolin.fragment.TaskF
import java.io.IOException

/**
 * Equality and hashing depend only on id, as this is a data class.
 */
data class TaskQuery(
  public val id: String,
) : Query<TaskQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Writes this instance's id property as the id variable of the request.
    TaskQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so the payload is read as a JSON object.
   */
  public override fun adapter(): Adapter<Data> = TaskQuery_ResponseAdapter.Data.obj()

  /**
   * The selections must match the document text, since both describe the same task fields under
   * data.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data", 
      type = com.obvolin.obvolin.type.Query.type
  )
      .selections(TaskQuerySelections.__root)
      .build()

  /**
   * Parsing needs a task in the response because the property is non-nullable.
   */
  data class Data(
    val task: Task,
  ) : Query.Data

  /**
   * Task fields live in taskF; this wrapper adds nothing else.
   */
  data class Task(
    val taskF: TaskF,
  )

  companion object {
    public const val OPERATION_ID: String = "d08274d00a482450392e4abe8206c4b8be3c5d4db4320230b40f5230fb60fb03"

    /**
     * ${'$'} puts a literal dollar in the text, giving $id instead of a Kotlin template. Six
     * fragments are appended because TaskF spreads TaskStatusF, SubtaskF, TimeblockF, AttachmentF
     * and TagF, and SubtaskF and TimeblockF spread UserF. The alias timeblockType returns a
     * timeblock's type under that key.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query Task(${'$'}id: String!) { task(id: ${'$'}id) { ...TaskF } }  fragment TaskStatusF on TaskStatusType { id name color deletable draggable kind }  fragment UserF on UserType { id fullName email avatar }  fragment SubtaskF on SubtaskType { id status title assignee { ...UserF } }  fragment TimeblockF on TimeblockType { id status rank billable duration spentTime startAt timeblockType: type recurrenceTemplateId assignee { ...UserF } createdAt }  fragment AttachmentF on AttachmentType { id name contentType previews { resolution url } url creator { id fullName email avatar } createdAt meta { durationSec } task { id } scheduledEvent { id } }  fragment TagF on TagType { id name workspace { id } }  fragment TaskF on TaskType { id title color status statusRank statusV2 { ...TaskStatusF } description startAt endAt dueDate { dateOnly value } responsible { id user { id avatar fullName email } } subtasks { ...SubtaskF } timeblocks { ...TimeblockF } attachments { ...AttachmentF } assignee { ...UserF } tags { ...TagF } recurrenceTemplateId type recurrenceRule { frequency dueDateShift rrule rruleText } workspace { id } project { id name } team { id name } chatMessageCount attachmentCount acl { change_any_rank change_assignee change_color change_created_in change_description change_due_date change_name change_status change_timeblock_assignee change_timeblock_date change_timeblock_estimated change_timeblock_status change_workspace comment create_timeblock delete manage_repeats create_chat_message show_chat_messages } }"

    public const val OPERATION_NAME: String = "Task"
  }
}
