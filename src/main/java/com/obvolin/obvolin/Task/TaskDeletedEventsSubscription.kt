/*
 * Describes a GraphQL subscription with no variables that reports deleted tasks, carrying only an
 * optional transaction string and the removed task's id. The runtime identifies the operation by
 * id, document and name, and parses each payload into Data through the response adapter. As with
 * other variable-free operations, all instances are interchangeable.
 */
package com.obvolin.obvolin.Task

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Task.adapter.TaskDeletedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Task.selections.TaskDeletedEventsSubscriptionSelections

class TaskDeletedEventsSubscription : Subscription<TaskDeletedEventsSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Equality depends only on the class, since there are no variables to tell instances apart.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): Adapter<Data> = TaskDeletedEventsSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.obvolin.obvolin.type.Subscription.type)
      .selections(TaskDeletedEventsSubscriptionSelections.__root).build()

  /**
   * Empty because the operation takes no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

  data class Data(
    val taskDeleted: TaskDeleted,
  ) : Subscription.Data

  data class TaskDeleted(
    val transaction: String?,
    val task: Task,
  )

  /**
   * Only the id is delivered, so callers must look up any other task data they hold locally.
   */
  data class Task(
    val id: String,
  )

  companion object {
    const val OPERATION_ID: String = "8d8e27d46ac3bbe3a649ed576e65b3259978d81940a923e9287e702e7a7c4818"

    val OPERATION_DOCUMENT: String
      get() = "subscription TaskDeletedEvents { taskDeleted { transaction task { id } } }"

    const val OPERATION_NAME: String = "TaskDeletedEvents"
  }
}
