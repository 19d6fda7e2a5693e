/*
 * Holds the root selection for the revoke mutation. It has one field, "revokeDeviceToken", typed
 * as a Boolean made non-null by notNull(). That field takes a single "input" argument, whose value
 * is the operation variable also called "input", resolved when the mutation runs. The non-null
 * type matches the response adapter, which treats an absent value as an error.
 */
package com.obvolin.obvolin.Auth.Token.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
        "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
        "RemoveRedundantQualifierName", "UnusedImport", "unused", "REDUNDANT_PROJECTION",
        "DEPRECATION")
object RevokeDeviceTokenMutationSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "revokeDeviceToken",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("input")
        ).build()))
    .build()
  )
}
