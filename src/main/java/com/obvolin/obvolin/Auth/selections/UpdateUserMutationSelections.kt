/*
 * Describes the updateUser mutation: one root field with an input argument, returning a non-null
 * boolean and nothing nested.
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
import com.obvolin.obvolin.type.GraphQLBoolean

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNCHECKED_CAST", "IMPLICIT_NOTHING_AS_TYPE_PARAMETER")
object UpdateUserMutationSelections {
  /**
   * No selections call is made, so updateUser has no child fields below the boolean result.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUser", 
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "input", 
          value = CompiledVariable("input")
        ).build()
    )).build()
  )
}
