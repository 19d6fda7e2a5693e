/*
 * Describes the projectCreated subscription's selection as nested lists: the root event, a
 * nullable transaction string and a required project, whose fields come from ProjectFSelections
 * through a ProjectType fragment.
 */
package com.obvolin.obvolin.Project.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.ProjectFSelections
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.ProjectSubscriptionType
import com.obvolin.obvolin.type.ProjectType

public object ProjectCreatedEventsSubscriptionSelections {
  /**
   * The fragment applies only when the project's type is ProjectType, its one possible type.
   */
  private val __project: List<CompiledSelection> = listOf(
      CompiledFragment.Builder(
      typeCondition = "ProjectType",
      possibleTypes = listOf("ProjectType")
      )
      .selections(ProjectFSelections.__root)
      .build()
  )

  /**
   * Must come after __project: object properties initialize top to bottom, so an earlier position
   * would pass null to selections.
   */
  private val __projectCreated: List<CompiledSelection> = listOf(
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
      name = "projectCreated",
      type = ProjectSubscriptionType.type.notNull()
      )
      .selections(__projectCreated)
      .build()
  )
}
