/*
 * Describes, as data, the one root field the createProject mutation selects, so the Apollo runtime
 * can read its arguments and result type without the query text.
 */
package com.obvolin.obvolin.Project.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

public object CreateProjectMutationSelections {
  /**
   * A non-null Boolean field; input and transaction are variable references, resolved by name from
   * the operation's variables rather than fixed here.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "createProject",
      type = GraphQLBoolean.type.notNull()
      )
      .arguments(listOf(
        CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
        ).build(),
        CompiledArgument.Builder(
        name = "transaction",
        value = CompiledVariable("transaction")
        ).build()))
      .build()
  )
}
