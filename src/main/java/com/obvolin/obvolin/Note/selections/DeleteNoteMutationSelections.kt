/*
 * Describes, as an Apollo compiled selection tree, the result of the deleteNote mutation: a single
 * non-null Boolean field at the root. Its two arguments, input and transaction, are bound to the
 * operation variables of the same names, which are resolved when the operation runs.
 */
package com.obvolin.obvolin.Note.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

public object DeleteNoteMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteNote",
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
      ).build()
    ))
    .build()
  )
}
