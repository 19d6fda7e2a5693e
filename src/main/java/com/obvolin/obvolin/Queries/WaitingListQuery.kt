/*
 * Describes the WaitingList GraphQL operation for the Apollo Kotlin runtime. Given an id and a
 * DomainReferenceType, the runtime serializes both as variables and sends the document or its id.
 * It parses the reply into Data, which holds a list of Waitinglist entries that each wrap one
 * TaskF fragment. The rootField selections give the runtime the same response shape for its
 * field-level handling.
 */
package com.obvolin.obvolin.Queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.adapter.WaitingListQuery_ResponseAdapter
import com.obvolin.obvolin.Queries.adapter.WaitingListQuery_VariablesAdapter
import com.obvolin.obvolin.Queries.selections.WaitingListQuerySelections
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.type.DomainReferenceType

/**
 * The Kotlin property id maps to $id, which the document passes to the field as refId; refType
 * maps to $refType.
 */
public data class WaitingListQuery(
  public val id: String,
  public val refType: DomainReferenceType,
) : Query<WaitingListQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes id and refType as one JSON object; the document declares both as non-null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = WaitingListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the generated response adapter so Data is read and written as a JSON object.
   */
  override fun adapter(): Adapter<Data> = WaitingListQuery_ResponseAdapter.Data.obj()

  // The schema's root query type, not Apollo's Query interface
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Query.type
  ) 
    .selections(WaitingListQuerySelections.__root)
    .build()

  /**
   * The key matches the lowercase waitinglist field in the selection; the list itself is non-null,
   * but each entry may be null.
   */
  public data class Data(
    public val waitinglist: List<Waitinglist?>,
  ) : Query.Data

  public data class Waitinglist(
    public val taskF: TaskF,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "2dc0a58fbd9a0a6176a2982578839989a884617c937c1860d3197e7d73cc319f"

    /**
     * Only TaskF is spread at the top level. The other six fragments (TaskStatusF, UserF,
     * SubtaskF, TimeblockF, AttachmentF, TagF) are included because TaskF spreads them, and
     * GraphQL requires every used fragment to be defined in the same document.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query WaitingList(${'$'}id: String!, ${'$'}refType: DomainReferenceType!) { waitinglist(refId: ${'$'}id, refType: ${'$'}refType) { ...TaskF } }  fragment TaskStatusF on TaskStatusType { id name color deletable draggable kind }  fragment UserF on UserType { id fullName email avatar }  fragment SubtaskF on SubtaskType { id status title assignee { ...UserF } }  fragment TimeblockF on TimeblockType { id status rank billable duration spentTime startAt timeblockType: type recurrenceTemplateId assignee { ...UserF } createdAt }  fragment AttachmentF on AttachmentType { id name contentType previews { resolution url } url creator { id fullName email avatar } createdAt meta { durationSec } task { id } scheduledEvent { id } }  fragment TagF on TagType { id name workspace { id } }  fragment TaskF on TaskType { id title color status statusRank statusV2 { ...TaskStatusF } description startAt endAt dueDate { dateOnly value } responsible { id user { id avatar fullName email } } subtasks { ...SubtaskF } timeblocks { ...TimeblockF } attachments { ...AttachmentF } assignee { ...UserF } tags { ...TagF } recurrenceTemplateId type recurrenceRule { frequency dueDateShift rrule rruleText } workspace { id } project { id name } team { id name } chatMessageCount attachmentCount acl { change_any_rank change_assignee change_color change_created_in change_description change_due_date change_name change_status change_timeblock_assignee change_timeblock_date change_timeblock_estimated change_timeblock_status change_workspace comment create_timeblock delete manage_repeats create_chat_message show_chat_messages } }"

    /**
     * Returned by name(); it equals the operation name in the document.
     */
    public const val OPERATION_NAME: String = "WaitingList"
  }
}
