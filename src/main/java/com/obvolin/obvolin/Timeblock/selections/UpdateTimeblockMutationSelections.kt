/*
 * Declares the selection set for the updateTimeblock mutation, a single root field returning a
 * non-null Boolean with no nested fields.
 */
package com.obvolin.obvolin.Timeblock.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object UpdateTimeblockMutationSelections {
  /**
   * The notNull wrapper marks the Boolean result as required, and the input and transaction
   * arguments are bound to operation variables of the same names.
   */
  val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder(
          name = "updateTimeblock",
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
