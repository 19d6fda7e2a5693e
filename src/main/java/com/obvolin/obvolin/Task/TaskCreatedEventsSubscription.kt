/*
 * Describes a GraphQL subscription with no variables that delivers an event each time a task is
 * created. Each incoming payload is parsed by the response adapter into Data, which holds a
 * TaskCreated with an optional transaction string and the task's fields as a TaskF fragment. The
 * runtime identifies the operation through id, document and name, and reads results through
 * adapter and rootField. The document text also carries every fragment that TaskF spreads, so the
 * server can resolve the nested spreads.
 */
package com.obvolin.obvolin.Task

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Task.adapter.TaskCreatedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Task.selections.TaskCreatedEventsSubscriptionSelections
import com.obvolin.obvolin.fragment.TaskF

class TaskCreatedEventsSubscription : Subscription<TaskCreatedEventsSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Any two instances of this class compare equal because the operation carries no variables, and
   * hashCode agrees with this, so all instances count as the same subscription.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Parsing of each event is delegated to the response adapter's Data entry, which must match the
   * field shape of Data below.
   */
  override fun adapter(): Adapter<Data> = TaskCreatedEventsSubscription_ResponseAdapter.Data.obj()

  /**
   * Roots the selection set at a field named data of the schema's Subscription type, using the
   * selections declared for this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.obvolin.obvolin.type.Subscription.type)
      .selections(TaskCreatedEventsSubscriptionSelections.__root).build()

  /**
   * No variables exist, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

  data class Data(
    val taskCreated: TaskCreated,
  ) : Subscription.Data

  /**
   * transaction may be null, while task is required, so the adapter expects a task object in every
   * event.
   */
  data class TaskCreated(
    val transaction: String?,
    val task: Task,
  )

  /**
   * Wraps the TaskF fragment so all task fields are read as one fragment object instead of being
   * listed here.
   */
  data class Task(
    val taskF: TaskF,
  )

  companion object {
    const val OPERATION_ID: String = "2703aeed4e11f83a28eec4df5cee301e9a62146f5c6ddfc1ffa6943f4c31d71b"

    /**
     * Being a getter, the text is returned on each access rather than stored in a field, and it
     * must stay in step with the selections and adapter, since the server answers exactly this
     * text.
     */
    val OPERATION_DOCUMENT: String
      get() = 
        "subscription TaskCreatedEvents { taskCreated { transaction task { ...TaskF } } }  fragment TaskStatusF on TaskStatusType { id name color deletable draggable kind }  fragment UserF on UserType { id fullName email avatar }  fragment SubtaskF on SubtaskType { id status title assignee { ...UserF } }  fragment TimeblockF on TimeblockType { id status rank billable duration spentTime startAt timeblockType: type recurrenceTemplateId assignee { ...UserF } createdAt }  fragment AttachmentF on AttachmentType { id name contentType previews { resolution url } url creator { id fullName email avatar } createdAt meta { durationSec } task { id } scheduledEvent { id } }  fragment TagF on TagType { id name workspace { id } }  fragment TaskF on TaskType { id title color status statusRank statusV2 { ...TaskStatusF } description startAt endAt dueDate { dateOnly value } responsible { id user { id avatar fullName email } } subtasks { ...SubtaskF } timeblocks { ...TimeblockF } attachments { ...AttachmentF } assignee { ...UserF } tags { ...TagF } recurrenceTemplateId type recurrenceRule { frequency dueDateShift rrule rruleText } workspace { id } project { id name } team { id name } chatMessageCount attachmentCount acl { change_any_rank change_assignee change_color change_created_in change_description change_due_date change_name change_status change_timeblock_assignee change_timeblock_date change_timeblock_estimated change_timeblock_status change_workspace comment create_timeblock delete manage_repeats create_chat_message show_chat_messages } }"

    const val OPERATION_NAME: String = "TaskCreatedEvents"
  }
}
