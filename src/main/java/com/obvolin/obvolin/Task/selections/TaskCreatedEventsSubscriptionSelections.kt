/*
 * Describes the response shape of a subscription whose root field, taskCreated, yields a non-null
 * TaskSubscriptionType. That object holds an optional transaction string and a non-null task. The
 * task's fields come from an inline fragment on TaskType that reuses TaskFSelections.__root. The
 * lists nest from the bottom up: __root refers to __taskCreated, which refers to __task.
 */
package com.obvolin.obvolin.Task.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.TaskFSelections
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.TaskSubscriptionType
import com.obvolin.obvolin.type.TaskType

public object TaskCreatedEventsSubscriptionSelections {
  /**
   * This list is declared first because an object's properties are initialized in declaration
   * order, and __taskCreated reads this list while it is being built.
   */
  private val __task: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "TaskType",
      possibleTypes = listOf("TaskType")
    ).selections(
      selections = TaskFSelections.__root
    ).build()
  )

  private val __taskCreated: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transaction",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "task",
      type = TaskType.type.notNull()
    ).selections(__task).build()
  )

  /**
   * Only this outermost list is public; the nested lists are reachable only through it.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "taskCreated",
      type = TaskSubscriptionType.type.notNull()
    ).selections(__taskCreated).build()
  )
}
