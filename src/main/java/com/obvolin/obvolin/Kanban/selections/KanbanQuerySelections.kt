/*
 * Describes which fields KanbanQuery selects, as Apollo CompiledSelection trees. The root picks
 * "kanban" with an "input" argument bound to the operation variable of the same name. Below it,
 * three list fields each apply a fragment's selections, and one scalar field is selected directly.
 * These shapes match the keys that KanbanQuery_ResponseAdapter reads.
 */
package com.obvolin.obvolin.Kanban.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.TaskFSelections
import com.obvolin.obvolin.fragment.selections.TaskStatusFSelections
import com.obvolin.obvolin.fragment.selections.UserFSelections
import com.obvolin.obvolin.type.GraphQLFloat
import com.obvolin.obvolin.type.KanbanType
import com.obvolin.obvolin.type.TaskStatusType
import com.obvolin.obvolin.type.TaskType
import com.obvolin.obvolin.type.UserType

@Suppress("RemoveRedundantQualifierName", "UnusedImport")
object KanbanQuerySelections {
  /**
   * The fragment applies UserFSelections only when the object's type is UserType, which is its
   * single possible type.
   */
  private val __users: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "UserType",
      possibleTypes = listOf("UserType")
    )
    .selections(UserFSelections.__root)
    .build()
  )

  private val __tasks: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "TaskType",
      possibleTypes = listOf("TaskType")
    )
    .selections(TaskFSelections.__root)
    .build()
  )

  private val __statuses: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "TaskStatusType",
      possibleTypes = listOf("TaskStatusType")
    )
    .selections(TaskStatusFSelections.__root)
    .build()
  )

  /**
   * The three list types are non-null lists of possibly null elements, matching the
   * nullable().list() adapters. totalCompleted is a non-null float with no sub-selections.
   */
  private val __kanban: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "users",
      type = UserType.type.list().notNull()
    )
    .selections(__users)
    .build(),
    CompiledField.Builder(
      name = "tasks",
      type = TaskType.type.list().notNull()
    )
    .selections(__tasks)
    .build(),
    CompiledField.Builder(
      name = "statuses",
      type = TaskStatusType.type.list().notNull()
    )
    .selections(__statuses)
    .build(),
    CompiledField.Builder(
      name = "totalCompleted",
      type = GraphQLFloat.type.notNull()
    )
    .build()
  )

  /**
   * Only the variable name "input" is recorded here; its value is taken from the operation's
   * variables when the query runs.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "kanban",
      type = KanbanType.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(__kanban)
    .build()
  )
}
