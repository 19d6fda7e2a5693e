/*
 * Describes, as Apollo compiled selections, the single root field of a mutation: the non-null
 * Boolean field deleteWorkspace, whose input argument is bound by name to the operation variable
 * called input.
 */
package com.obvolin.obvolin.Workspace.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object DeleteWorkspaceMutationSelections {
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "deleteWorkspace",
            type = GraphQLBoolean.type.notNull()
        )
            .arguments(listOf(
                CompiledArgument.Builder("input", CompiledVariable("input")).build()
            ))
            .build()
    )
}
