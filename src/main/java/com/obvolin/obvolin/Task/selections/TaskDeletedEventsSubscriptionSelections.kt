/*
 * Describes the response shape of a subscription whose root field, taskDeleted, yields a non-null
 * TaskSubscriptionType. That object carries an optional transaction string and a non-null task.
 * Unlike the created and updated event shapes, the task here selects only its non-null id.
 */
package com.obvolin.obvolin.Task.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.TaskSubscriptionType
import com.obvolin.obvolin.type.TaskType

public object TaskDeletedEventsSubscriptionSelections {
  private val __task: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * transaction is typed as a nullable String, so an event that arrives without a transaction
   * value still fits this shape.
   */
  private val __taskDeleted: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transaction",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "task",
      type = TaskType.type.notNull()
    ).selections(__task).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "taskDeleted",
      type = TaskSubscriptionType.type.notNull()
    ).selections(__taskDeleted).build()
  )
}
