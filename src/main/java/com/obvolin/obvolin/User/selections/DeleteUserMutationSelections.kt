/*
 * Describes the deleteUser mutation as one root field, deleteUser, with a non-null Boolean result
 * and no arguments or subselections.
 */
package com.obvolin.obvolin.User.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object DeleteUserMutationSelections {
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "deleteUser",
    type = GraphQLBoolean.type.notNull()
  ).build())
}
