package com.obvolin.obvolin.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

/**
 * Describes the compiled selection of a mutation that sends the operation variable input to
 * support and expects a non-null boolean back. Nothing is selected beneath that boolean.
 */
object SupportMutationSelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "support",
        type = GraphQLBoolean.type.notNull()
      )
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("input")
        ).build()
      ))
      .build()
      )
}
