/*
 * Describes the workspace query's selections: one workspace looked up by the id variable, with all
 * fields taken from the WorkspaceFSelections fragment.
 */
package com.obvolin.obvolin.Queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.WorkspaceFSelections
import com.obvolin.obvolin.type.WorkspaceType

object WorkspaceQuerySelections {
  /**
   * Inline fragment on WorkspaceType, so this query reads exactly the fields of
   * WorkspaceFSelections.__root.
   */
  private val __workspace: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "WorkspaceType",
      possibleTypes = listOf("WorkspaceType")
    ).selections(
      selections = WorkspaceFSelections.__root
    ).build()
  )

  /**
   * The id argument is resolved from the operation's id variable when the request is built or the
   * cache is read; the result is declared non-null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "workspace",
      type = WorkspaceType.type.notNull()
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "id",
          value = CompiledVariable("id")
        ).build()
      )
    ).selections(
      selections = __workspace
    ).build()
  )
}
