/*
 * Declares the selection set for the deleteTimeblock mutation: one non-null Boolean root field.
 */
package com.obvolin.obvolin.Timeblock.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object DeleteTimeblockMutationSelections {
  /**
   * Unlike the create, update and bulk-update selections, only the input argument is passed here;
   * no transaction variable is referenced.
   */
  val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder(
          name = "deleteTimeblock",
          type = GraphQLBoolean.type.notNull()
      ).arguments(listOf(CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("input")
      ).build())).build())
}
