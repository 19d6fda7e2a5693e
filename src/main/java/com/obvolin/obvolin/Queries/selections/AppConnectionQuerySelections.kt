/*
 * Describes what the app connection query requests, as a tree of compiled selections: the
 * integration field with its id, title, appType and syncStatus subfields.
 */
package com.obvolin.obvolin.Queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.AppConnectionType
import com.obvolin.obvolin.type.AppIntegrationConnectionSyncStatus
import com.obvolin.obvolin.type.AppIntegrationConnectionType
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString

object AppConnectionQuerySelections {
  /**
   * Every subfield is wrapped in notNull(), so each is a required value: ID!, String!, and the two
   * connection types, each with !.
   */
  private val __integration: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "appType",
      type = AppIntegrationConnectionType.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "syncStatus",
      type = AppIntegrationConnectionSyncStatus.type.notNull()
    )
    .build()
  )

  /**
   * CompiledVariable("id") binds the integration argument to the operation variable named id
   * rather than to a fixed value, and the field itself is non-null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "integration",
      type = AppConnectionType.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      )
      .build()
    ))
    .selections(__integration)
    .build()
  )
}
