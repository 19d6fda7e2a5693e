/*
 * Mirrors the accept-invite selection for revoking: one non-null Boolean field, revokeUserInvite,
 * whose "input" argument is bound to the operation's own "input" variable.
 */
package com.obvolin.obvolin.Invite.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object RevokeUserInviteMutationSelections {
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "revokeUserInvite",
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

  /**
   * Each read returns the same list instance built at initialization, so callers share one
   * selection tree rather than receiving a copy.
   */
  val __root: List<CompiledSelection>
    get() = root
}
