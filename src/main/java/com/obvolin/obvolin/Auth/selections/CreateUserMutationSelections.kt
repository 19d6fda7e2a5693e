/*
 * Describes the createUser mutation. Its root field takes an input argument and returns a non-null
 * AuthPayloadType. From that payload only the token string is selected.
 */
@file:Suppress(
  "RemoveEmptyParenthesesArgs",
  "RedundantExplicitType"
)

package com.obvolin.obvolin.Auth.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.AuthPayloadType
import com.obvolin.obvolin.type.GraphQLString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNCHECKED_CAST", "IMPLICIT_NOTHING_AS_TYPE_PARAMETER")
object CreateUserMutationSelections {
  /**
   * Sub-selection of the createUser payload: one non-null string field, token.
   */
  private val __createUser = listOf(
    CompiledField.Builder(
      name = "token", 
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * selections(__createUser) attaches the token field under createUser. The input argument is
   * taken from the operation variable named input.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createUser", 
      type = AuthPayloadType.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "input", 
          value = CompiledVariable("input")
        ).build()
    )).selections(__createUser)
    .build()
  )
}
