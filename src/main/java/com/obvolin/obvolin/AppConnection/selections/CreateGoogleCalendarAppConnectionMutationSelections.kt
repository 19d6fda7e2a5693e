/*
 * Describes the response of the createGoogleCalendarAppConnection mutation: a single non-null
 * Boolean root field with no sub-selections, given the input and transaction variables.
 */
package com.obvolin.obvolin.AppConnection.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

public object CreateGoogleCalendarAppConnectionMutationSelections {
  /**
   * A scalar result has no nested fields, so selections() is not called, and both argument values
   * come from variables of the same names.
   */
  public val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "createGoogleCalendarAppConnection",
        type = GraphQLBoolean.type.notNull()
      ).arguments(listOf(
        CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("input")
        ).build(),
        CompiledArgument.Builder(
          name = "transaction",
          value = CompiledVariable("transaction")
        ).build()
      )).build()
    )
}
