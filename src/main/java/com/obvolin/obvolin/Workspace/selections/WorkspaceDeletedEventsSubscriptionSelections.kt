/*
 * Describes the selection tree of a subscription for the workspaceDeleted event. It has the same
 * shape as the create and update events, except that the workspace selects only its non-null id
 * and no shared fragment.
 */
package com.obvolin.obvolin.Workspace.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.WorkspaceSubscriptionType
import com.obvolin.obvolin.type.WorkspaceType

object WorkspaceDeletedEventsSubscriptionSelections {
    /**
     * Only the id is requested, so any workspace data that event handlers need must come from
     * elsewhere.
     */
    private val __workspace: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build()
    )

    /**
     * transaction is left nullable while workspace is non-null, so every event carries a workspace
     * id but may lack a transaction.
     */
    private val __workspaceDeleted: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "transaction",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "workspace",
            type = WorkspaceType.type.notNull()
        )
            .selections(__workspace)
            .build()
    )

    /**
     * Kept last because object properties initialize in declaration order and this list reads
     * __workspaceDeleted.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "workspaceDeleted",
            type = WorkspaceSubscriptionType.type.notNull()
        )
            .selections(__workspaceDeleted)
            .build()
    )
}
