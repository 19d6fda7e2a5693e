/*
 * Describes the root of a mutation that sends two non-null Boolean fields, createWorkspace and
 * createTeam, in one request. Each gets its own input variable, workspace or team, while both read
 * the same transaction variable, so the two fields always receive one shared transaction value.
 */
package com.obvolin.obvolin.Workspace.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean

object CreateWorkspaceTeamMutationSelections {
    /**
     * CompiledVariable refers to an operation variable only by its name, so workspace, team and
     * transaction must match the variable names the operation declares.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "createWorkspace",
            type = GraphQLBoolean.type.notNull()
        )
            .arguments(listOf(
                CompiledArgument.Builder("input", CompiledVariable("workspace")).build(),
                CompiledArgument.Builder("transaction", CompiledVariable("transaction")).build()
            ))
            .build(),
        CompiledField.Builder(
            name = "createTeam",
            type = GraphQLBoolean.type.notNull()
        )
            .arguments(listOf(
                CompiledArgument.Builder("input", CompiledVariable("team")).build(),
                CompiledArgument.Builder("transaction", CompiledVariable("transaction")).build()
            ))
            .build(),
    )
}
