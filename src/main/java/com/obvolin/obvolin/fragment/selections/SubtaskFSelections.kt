/*
 * Lists the fields the subtask fragment selects: a non-null id, status and title, plus an optional
 * assignee whose fields come from UserFSelections.__root through a UserType spread. __assignee is
 * declared first because __root reads it while the object initializes.
 */
package com.obvolin.obvolin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.SubtaskStatus
import com.obvolin.obvolin.type.UserType

object SubtaskFSelections {
  private val __assignee: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "UserType",
      possibleTypes = listOf("UserType")
    )
    .selections(UserFSelections.__root)
    .build()
  )

  /**
   * Here id uses the GraphQLString type rather than GraphQLID.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = SubtaskStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "assignee",
      type = UserType.type
    )
    .selections(__assignee)
    .build()
  )
}
