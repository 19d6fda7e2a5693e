/*
 * Describes the resendEmailVerification field: a non-null boolean with no arguments and no nested
 * fields.
 */
@file:Suppress(
  "RemoveEmptyParenthesesArgs",
  "RedundantExplicitType"
)

package com.obvolin.obvolin.Auth.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNCHECKED_CAST", "IMPLICIT_NOTHING_AS_TYPE_PARAMETER")
object ResendEmailVerifiractionMutationSelections {
  /**
   * Unlike the other mutations in this package, this field has no arguments, so it takes no input
   * variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "resendEmailVerification", 
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
