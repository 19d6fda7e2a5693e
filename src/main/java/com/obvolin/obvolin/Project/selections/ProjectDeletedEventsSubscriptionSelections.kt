/*
 * Describes the projectDeleted subscription's selection: the root event holds a nullable
 * transaction string and a required project, of which only the non-null id is selected.
 */
package com.obvolin.obvolin.Project.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.ProjectSubscriptionType
import com.obvolin.obvolin.type.ProjectType

public object ProjectDeletedEventsSubscriptionSelections {
  /**
   * Only the id is selected, so a deletion event carries no other project fields.
   */
  private val __project: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
      ).build()
  )

  /**
   * Declared after __project because properties of an object initialize in order, and this list
   * reads __project.
   */
  private val __projectDeleted: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "transaction",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "project",
      type = ProjectType.type.notNull()
      )
      .selections(__project)
      .build()
  )

  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "projectDeleted",
      type = ProjectSubscriptionType.type.notNull()
      )
      .selections(__projectDeleted)
      .build()
  )
}
