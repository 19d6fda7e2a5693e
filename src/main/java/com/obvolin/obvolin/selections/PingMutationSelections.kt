/*
 * Describes the compiled selection of a mutation whose whole response is a single non-null boolean
 * field, ping, which takes no arguments and has no sub-selections.
 */
package com.obvolin.obvolin.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object PingMutationSelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "ping",
        type = GraphQLBoolean.type.notNull()
      )
      .build()
      )
}
