/*
 * Describes a GraphQL subscription with no variables whose events each carry a nullable
 * transaction string and a task read through the TaskF fragment. To start it, the Apollo runtime
 * takes the text, id and name from document(), id() and name(). rootField() gives the selection
 * tree under "data". adapter() turns each incoming payload into Data, then TaskUpdated, then Task.
 * All state is in the companion constants, so every instance acts the same.
 */
package com.obvolin.obvolin.Task

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Task.adapter.TaskUpdatedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Task.selections.TaskUpdatedEventsSubscriptionSelections
import com.obvolin.obvolin.fragment.TaskF

class TaskUpdatedEventsSubscription() : Subscription<TaskUpdatedEventsSubscription.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * The class has no fields, so any two instances count as equal.
   */
  public override fun equals(other: Any?): Boolean = other is TaskUpdatedEventsSubscription

  /**
   * Hashing the class object keeps this in line with equals: every instance returns the same
   * value.
   */
  public override fun hashCode(): Int = this::class.hashCode()

  /**
   * obj() wraps the Data adapter so it reads the JSON object found under "data".
   */
  public override fun adapter(): Adapter<Data> = TaskUpdatedEventsSubscription_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Subscription type, and its children come
   * from TaskUpdatedEventsSubscriptionSelections.__root, so it mirrors the fields selected in the
   * document.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", com.obvolin.obvolin.type.Subscription.type).selections(TaskUpdatedEventsSubscriptionSelections.__root).build()

  /**
   * The document declares no variables, so nothing is written.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  public data class Data(
    public val taskUpdated: TaskUpdated,
  ) : Subscription.Data

  public data class TaskUpdated(
    public val transaction: String?,
    public val task: Task,
  )

  /**
   * The task's own fields are reached only through taskF, because the document selects nothing on
   * task besides the fragment.
   */
  public data class Task(
    public val taskF: TaskF,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "8fba3ba2e5de45e62d175f2dccd2e91b4fa1e8831cf08c5ffc7420cda991151e"

    /**
     * The text defines every fragment that TaskF reaches (TaskStatusF, UserF, SubtaskF,
     * TimeblockF, AttachmentF, TagF), because each spread fragment must be defined in the same
     * document. Inside TimeblockF, the alias timeblockType stands for the type field.
     */
    public val OPERATION_DOCUMENT: String
      get() = "subscription TaskUpdatedEvents { taskUpdated { transaction task { ...TaskF } } }  fragment TaskStatusF on TaskStatusType { id name color deletable draggable kind }  fragment UserF on UserType { id fullName email avatar }  fragment SubtaskF on SubtaskType { id status title assignee { ...UserF } }  fragment TimeblockF on TimeblockType { id status rank billable duration spentTime startAt timeblockType: type recurrenceTemplateId assignee { ...UserF } createdAt }  fragment AttachmentF on AttachmentType { id name contentType previews { resolution url } url creator { id fullName email avatar } createdAt meta { durationSec } task { id } scheduledEvent { id } }  fragment TagF on TagType { id name workspace { id } }  fragment TaskF on TaskType { id title color status statusRank statusV2 { ...TaskStatusF } description startAt endAt dueDate { dateOnly value } responsible { id user { id avatar fullName email } } subtasks { ...SubtaskF } timeblocks { ...TimeblockF } attachments { ...AttachmentF } assignee { ...UserF } tags { ...TagF } recurrenceTemplateId type recurrenceRule { frequency dueDateShift rrule rruleText } workspace { id } project { id name } team { id name } chatMessageCount attachmentCount acl { change_any_rank change_assignee change_color change_created_in change_description change_due_date change_name change_status change_timeblock_assignee change_timeblock_date change_timeblock_estimated change_timeblock_status change_workspace comment create_timeblock delete manage_repeats create_chat_message show_chat_messages } }"

    public const val OPERATION_NAME: String = "TaskUpdatedEvents"
  }
}
