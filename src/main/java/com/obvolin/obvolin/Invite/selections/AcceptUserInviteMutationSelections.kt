/*
 * Describes the accept-invite mutation's root selection as compiled Apollo data: one non-null
 * Boolean field, acceptUserInvite, whose "input" argument comes from the operation variable of
 * that name.
 */
package com.obvolin.obvolin.Invite.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object AcceptUserInviteMutationSelections {
  /**
   * Built once on first access to the object; the argument holds only a variable reference, so the
   * input value is supplied per request.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "acceptUserInvite",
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

  val __root: List<CompiledSelection>
    get() = root
}
