/*
 * Defines a GraphQL query for Apollo Kotlin that fetches a kanban board for a given KanbanInput.
 * The runtime reads the operation id, document text and name from the constants below. It sends
 * the input through the generated variables adapter and parses the reply with the generated
 * response adapter into the nested Data classes. The result holds users, tasks and statuses, each
 * wrapping a reusable fragment, plus a totalCompleted figure.
 */
package com.obvolin.obvolin.Kanban

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Kanban.adapter.KanbanQuery_ResponseAdapter
import com.obvolin.obvolin.Kanban.adapter.KanbanQuery_VariablesAdapter
import com.obvolin.obvolin.Kanban.selections.KanbanQuerySelections
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TaskStatusF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.type.KanbanInput

/**
 * The input is the query's only variable, and because this is a data class, two queries built from
 * equal inputs are equal.
 */
data class KanbanQuery(
  val input: KanbanInput,
) : Query<KanbanQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter writes the input under the name `input`, which has to match `$input:
   * KanbanInput!` in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = KanbanQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = KanbanQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query type, carrying the precomputed
   * selection tree for this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Query.type
  )
    .selections(KanbanQuerySelections.__root)
    .build()

  data class Data(
    val kanban: Kanban,
  ) : Query.Data

  /**
   * Each list is non-null, but its entries may be null, so callers must skip or handle null users,
   * tasks or statuses.
   */
  data class Kanban(
    val users: List<User?>,
    val tasks: List<Task?>,
    val statuses: List<Status?>,
    val totalCompleted: Double,
  )

  /**
   * Each wrapper holds only the fragment that the document spreads at that position.
   */
  data class User(
    val userF: UserF,
  )

  data class Task(
    val taskF: TaskF,
  )

  data class Status(
    val taskStatusF: TaskStatusF,
  )

  companion object {
    const val OPERATION_ID: String = "f51d9894f7c965fccfc58ea28a0ec37754736ba1615b2a1164a45f2ada95864b"

    /**
     * `${'$'}` writes a literal dollar sign so Kotlin does not treat `$input` as a template.
     * Fragments that TaskF uses (SubtaskF, TimeblockF, AttachmentF, TagF) are defined here too,
     * because GraphQL requires every spread fragment to appear in the document.
     */
    val OPERATION_DOCUMENT: String =
        "query Kanban(${'$'}input: KanbanInput!) { kanban(input: ${'$'}input) { users { ...UserF } tasks { ...TaskF } statuses { ...TaskStatusF } totalCompleted } }  fragment UserF on UserType { id fullName email avatar }  fragment TaskStatusF on TaskStatusType { id name color deletable draggable kind }  fragment SubtaskF on SubtaskType { id status title assignee { ...UserF } }  fragment TimeblockF on TimeblockType { id status rank billable duration spentTime startAt timeblockType: type recurrenceTemplateId assignee { ...UserF } createdAt }  fragment AttachmentF on AttachmentType { id name contentType previews { resolution url } url creator { id fullName email avatar } createdAt meta { durationSec } task { id } scheduledEvent { id } }  fragment TagF on TagType { id name workspace { id } }  fragment TaskF on TaskType { id title color status statusRank statusV2 { ...TaskStatusF } description startAt endAt dueDate { dateOnly value } responsible { id user { id avatar fullName email } } subtasks { ...SubtaskF } timeblocks { ...TimeblockF } attachments { ...AttachmentF } assignee { ...UserF } tags { ...TagF } recurrenceTemplateId type recurrenceRule { frequency dueDateShift rrule rruleText } workspace { id } project { id name } team { id name } chatMessageCount attachmentCount acl { change_any_rank change_assignee change_color change_created_in change_description change_due_date change_name change_status change_timeblock_assignee change_timeblock_date change_timeblock_estimated change_timeblock_status change_workspace comment create_timeblock delete manage_repeats create_chat_message show_chat_messages } }"

    /**
     * This value matches the operation name in `query Kanban`.
     */
    const val OPERATION_NAME: String = "Kanban"
  }
}
