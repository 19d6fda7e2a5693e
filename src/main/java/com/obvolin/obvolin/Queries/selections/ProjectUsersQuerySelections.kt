/*
 * Describes a project query that returns the project's id and its users, with each user's fields
 * taken from the UserFSelections fragment. __users wraps that fragment, __project embeds __users,
 * and __root embeds __project. The declaration order follows that nesting, because object
 * properties initialize top to bottom.
 */
package com.obvolin.obvolin.Queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.UserFSelections
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.ProjectType
import com.obvolin.obvolin.type.UserType

object ProjectUsersQuerySelections {
  
  /**
   * The type condition and the possible types both name UserType only. That matches the element
   * type of the users list, so the fragment applies to every user returned.
   */
  private val __users = listOf(
    CompiledFragment.Builder(
          typeCondition = "UserType",
          possibleTypes = listOf("UserType")
        )
          .selections(UserFSelections.__root)
          .build(),
  )
  
  /**
   * users is [UserType!]!: the list and each of its items are non-null.
   */
  private val __project = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        )
          .build(),
    CompiledField.Builder(
          name = "users",
          type = UserType.type.notNull().list().notNull()
        )
          .selections(__users)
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
