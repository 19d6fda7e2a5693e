/*
 * Describes a project query that asks only for the project's id: a root "project" field, looked up
 * by the "id" variable, with a single non-null ID under it. __project is declared before __root
 * because object properties initialize in source order and __root embeds it.
 */
package com.obvolin.obvolin.Queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.ProjectType

object ProjectKanbanQuerySelections {
  
  private val __project = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        )
          .build(),
  )
  
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "project",
          type = ProjectType.type.notNull()
        )
          .arguments(listOf(
            CompiledArgument.Builder(
                name = "id",
                value = CompiledVariable("id")
              )
              .build()
          ))
          .selections(__project)
          .build(),
  )
}
