/*
 * Declares the selection set for the bulkUpdateTimeblock mutation: a single non-null Boolean root
 * field taking two arguments.
 */
package com.obvolin.obvolin.Timeblock.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object BulkUpdateTimeblockMutationSelections {
  /**
   * Both arguments take their values from operation variables looked up by name, so these names
   * must match the ones the operation declares.
   */
  val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder(
          name = "bulkUpdateTimeblock",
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
