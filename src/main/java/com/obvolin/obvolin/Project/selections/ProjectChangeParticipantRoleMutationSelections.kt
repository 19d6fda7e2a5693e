/*
 * Describes the role-change mutation as data: a single changeProjectParticipantRole field, its
 * non-null Boolean result and its arguments.
 */
package com.obvolin.obvolin.Project.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

public object ProjectChangeParticipantRoleMutationSelections {
  /**
   * Built once when the object is first used and then shared; the two CompiledVariable values
   * stand for the input and transaction variables, so one list serves every call.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "changeProjectParticipantRole",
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
