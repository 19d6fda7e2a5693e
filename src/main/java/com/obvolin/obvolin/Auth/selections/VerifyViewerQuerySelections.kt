/*
 * Describes the viewer query. It has one root field, viewer, of type UserProfileType, with no
 * arguments. Under it sit id, email and fullName. These are the same three keys that the response
 * adapter reads.
 */
@file:Suppress(
  "RemoveEmptyParenthesesArgs",
  "RedundantExplicitType"
)

package com.obvolin.obvolin.Auth.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.UserProfileType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNCHECKED_CAST", "IMPLICIT_NOTHING_AS_TYPE_PARAMETER")
object VerifyViewerQuerySelections {
  /**
   * All three fields are non-null here. This matches the non-null assertions that
   * VerifyViewerQuery_ResponseAdapter.Viewer applies after reading.
   */
  private val __viewer = listOf(
    CompiledField.Builder(
      name = "id", 
      type = GraphQLID.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "email", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "fullName", 
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Unlike the mutations, viewer has no arguments. selections(__viewer) nests the three profile
   * fields.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewer", 
      type = UserProfileType.type.notNull()
    ).selections(__viewer)
    .build()
  )
}
