/*
 * Describes the linkTag mutation's selection set: a single non-null Boolean result, with the input
 * and transaction arguments taken from operation variables of the same names.
 */
package com.obvolin.obvolin.Tags.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object LinkTagMutationSelections {
  /**
   * Built once, on first access to the object, then reused by each request.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "linkTag",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build(),
      CompiledArgument.Builder("transaction", CompiledVariable("transaction")).build()
    )).build()
  )
}
