/*
 * Describes a query for a single task, chosen by the "id" variable, with its fields supplied by
 * the TaskFSelections fragment. The root field is typed TaskType!. __task wraps the fragment and
 * sits above __root because object properties initialize in declaration order.
 */
package com.obvolin.obvolin.Queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.TaskFSelections
import com.obvolin.obvolin.type.TaskType

object TaskQuerySelections {
  
  /**
   * A type condition of TaskType, with TaskType as the only possible type, makes the fragment
   * match every task returned by the field.
   */
  private val __task = listOf(
    CompiledFragment.Builder(
          typeCondition = "TaskType",
          possibleTypes = listOf("TaskType")
        )
          .selections(TaskFSelections.__root)
          .build(),
  )
  
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "task",
          type = TaskType.type.notNull()
        )
          .arguments(listOf(
            CompiledArgument.Builder(
                name = "id",
                value = CompiledVariable("id")
              )
              .build()
          ))
          .selections(__task)
          .build(),
  )
}
