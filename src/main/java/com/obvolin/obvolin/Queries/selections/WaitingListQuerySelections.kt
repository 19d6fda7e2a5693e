/*
 * Describes the waitinglist query's selections: one field fed by two operation variables, with
 * every returned task described by the shared TaskFSelections fragment.
 */
package com.obvolin.obvolin.Queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.TaskFSelections
import com.obvolin.obvolin.type.TaskType

object WaitingListQuerySelections {
  /**
   * Each task element receives TaskFSelections.__root through an inline fragment limited to
   * TaskType.
   */
  private val __waitinglist: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "TaskType",
      possibleTypes = listOf("TaskType")
    ).selections(
      selections = TaskFSelections.__root
    ).build()
  )

  /**
   * The refId argument is bound to the operation variable named id, not refId, while refType uses
   * a variable of the same name. The type [TaskType]! makes the list non-null but allows null
   * elements.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "waitinglist",
      type = TaskType.type.list().notNull()
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "refId",
          value = CompiledVariable("id")
        ).build(),
        CompiledArgument.Builder(
          name = "refType",
          value = CompiledVariable("refType")
        ).build()
      )
    ).selections(
      selections = __waitinglist
    ).build()
  )
}
