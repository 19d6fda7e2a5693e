/*
 * Declares the selection set for the createTimeblock mutation: one root field whose result is a
 * non-null Boolean, with no sub-selections.
 */
package com.obvolin.obvolin.Timeblock.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object CreateTimeblockMutationSelections {
  /**
   * The input and transaction arguments are variable references rather than literals, so their
   * values come from the variables serialized with the operation.
   */
  val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder(
          name = "createTimeblock",
          type = GraphQLBoolean.type.notNull()
      ).arguments(listOf(CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("input")
      ).build(),
          CompiledArgument.Builder(
              name = "transaction",
              value = CompiledVariable("transaction")
          ).build())).build())
}
