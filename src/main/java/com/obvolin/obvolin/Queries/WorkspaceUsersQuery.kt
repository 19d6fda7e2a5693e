/*
 * Describes a GraphQL query that fetches one workspace's id and its participants, each with roles,
 * status, an optional team and the UserF user fields. Variables go out through the variables
 * adapter, and the response adapter builds Data, Workspace, Participant, Team and User from the
 * reply.
 */
package com.obvolin.obvolin.Queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.adapter.WorkspaceUsersQuery_ResponseAdapter
import com.obvolin.obvolin.Queries.adapter.WorkspaceUsersQuery_VariablesAdapter
import com.obvolin.obvolin.Queries.selections.WorkspaceUsersQuerySelections
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole

data class WorkspaceUsersQuery(
    val id: String
) : Query<WorkspaceUsersQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        WorkspaceUsersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = WorkspaceUsersQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", com.obvolin.obvolin.type.Query.type)
    .selections(WorkspaceUsersQuerySelections.__root).build()

    data class Data(
        val workspace: Workspace
    ) : Query.Data

    /**
     * The name workspaceId comes from the alias "workspaceId: id" in the document, so the Kotlin
     * name follows the alias rather than the field name.
     */
    data class Workspace(
        val workspaceId: String,
        val participants: List<Participant>
    )

    /**
     * Only teamRole and team may be null here; role, status and user are non-null, and both role
     * fields share the UserParticipantSystemRole type.
     */
    data class Participant(
        val id: String,
        val teamRole: UserParticipantSystemRole?,
        val team: Team?,
        val role: UserParticipantSystemRole,
        val status: UserParticipantStatus,
        val user: User
    )

    /**
     * Named after the alias "teamId: id" inside the team selection.
     */
    data class Team(
        val teamId: String
    )

    data class User(
        val userF: UserF
    )

    companion object {
        const val OPERATION_ID: String = "91f0031bcca7c4b625befbce30f6b1923777beb4764eec7da169b20e985db9e7"

        /**
         * Only UserF is defined after the operation, since it is the one fragment this query
         * spreads.
         */
        val OPERATION_DOCUMENT: String
            get() = "query WorkspaceUsers(\$id: String!) { workspace(id: \$id) { workspaceId: id participants { id teamRole team { teamId: id } role status user { ...UserF } } } }  fragment UserF on UserType { id fullName email avatar }"

        const val OPERATION_NAME: String = "WorkspaceUsers"
    }
}
