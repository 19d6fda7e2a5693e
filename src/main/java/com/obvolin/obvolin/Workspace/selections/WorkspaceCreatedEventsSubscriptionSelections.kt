/*
 * Describes the selection tree of a subscription, built from the innermost level outward. __root
 * selects the non-null workspaceCreated event. That event holds a nullable transaction string and
 * a non-null workspace, and the workspace's own fields come from the shared WorkspaceFSelections
 * fragment.
 */
package com.obvolin.obvolin.Workspace.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.WorkspaceFSelections
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.WorkspaceSubscriptionType
import com.obvolin.obvolin.type.WorkspaceType

object WorkspaceCreatedEventsSubscriptionSelections {
    /**
     * Wraps WorkspaceFSelections.__root in a fragment conditioned on WorkspaceType, the only
     * listed possible type, so the fragment's fields apply to the returned workspace object.
     */
    private val __workspace: List<CompiledSelection> = listOf(
        CompiledFragment.Builder(
            typeCondition = "WorkspaceType",
            possibleTypes = listOf(
                "WorkspaceType"
            )
        )
            .selections(WorkspaceFSelections.__root)
            .build()
    )

    /**
     * transaction is the one nullable field at this level, because its type is not wrapped with
     * notNull().
     */
    private val __workspaceCreated: List<CompiledSelection> = listOf(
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
     * Object properties initialize in declaration order, so this must stay below
     * __workspaceCreated; placed above it, it would read that list before it is set.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "workspaceCreated",
            type = WorkspaceSubscriptionType.type.notNull()
        )
            .selections(__workspaceCreated)
            .build()
    )
}
