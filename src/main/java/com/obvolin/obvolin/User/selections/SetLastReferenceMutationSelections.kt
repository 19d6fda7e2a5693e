/*
 * Describes the setLastReference mutation as one root field that returns a non-null Boolean.
 */
package com.obvolin.obvolin.User.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SetLastReferenceMutationSelections {
  /**
   * The input argument is bound to the operation variable named input, so its value is read from
   * the variables at run time and not fixed here.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "setLastReference",
    type = GraphQLBoolean.type.notNull()
  ).arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build())).build())
}
