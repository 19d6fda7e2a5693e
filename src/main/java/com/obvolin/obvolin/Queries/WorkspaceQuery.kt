/*
 * Describes a GraphQL query that fetches one workspace by its string id, for the Apollo Kotlin
 * runtime. The runtime takes the operation text from document(), writes the id variable through
 * the generated variables adapter, and parses the reply with the response adapter into Data. In
 * Data, the Workspace holds the WorkspaceF fragment fields.
 */
package com.obvolin.obvolin.Queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.adapter.WorkspaceQuery_ResponseAdapter
import com.obvolin.obvolin.Queries.adapter.WorkspaceQuery_VariablesAdapter
import com.obvolin.obvolin.Queries.selections.WorkspaceQuerySelections
import com.obvolin.obvolin.fragment.WorkspaceF

/**
 * The id property is the only variable, so as a data class, two queries with the same id compare
 * equal.
 */
data class WorkspaceQuery(
    val id: String
) : Query<WorkspaceQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Delegates to the variables adapter, which writes this query's id as the $id variable
        // declared in the document.
        WorkspaceQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = WorkspaceQuery_ResponseAdapter.Data.obj()

    /**
     * Starts at the field named "data", typed as the schema Query type, and attaches the prebuilt
     * selections, so the tree follows the document's selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.obvolin.obvolin.type.Query.type)
    .selections(WorkspaceQuerySelections.__root).build()

    data class Data(
        val workspace: Workspace
    ) : Query.Data

    /**
     * The workspace selection holds only the WorkspaceF spread, so all of its fields arrive
     * through this single property.
     */
    data class Workspace(
        val workspaceF: WorkspaceF
    )

    companion object {
        const val OPERATION_ID: String = "f7099c5f16756e5d9a07241ba7e964e7845950a78df90107d8554f7abf468898"

        /**
         * The backslash stops Kotlin from reading $id as a string template, so the GraphQL
         * variable reaches the server unchanged. Every fragment that WorkspaceF uses, directly or
         * nested, is defined here too, because the document must carry each fragment it spreads.
         */
        val OPERATION_DOCUMENT: String
            get() = "query Workspace(\$id: String!) { workspace(id: \$id) { ...WorkspaceF } }  fragment ColorTypeF on ColorTypeType { title color useTask useEvent }  fragment TaskStatusF on TaskStatusType { id name color deletable draggable kind }  fragment TeamF on TeamType { id name initRankPosition workspace { id } settings { defaultTaskColor defaultScheduledEventColor colorTypes { ...ColorTypeF } } acl { change_color change_name change_role change_settings create_event create_task delete invite_user leave manage_note read_settings remove_user } taskStatuses { ...TaskStatusF } }  fragment ProjectF on ProjectType { id name dueDate initRankPosition settings { defaultTaskColor defaultScheduledEventColor colorTypes { ...ColorTypeF } } workspace { id } boardViewState shared acl { change_color change_due_date change_name change_owner change_role change_settings create_event create_task delete invite_user leave manage_note read_settings remove_user } taskStatuses { ...TaskStatusF } }  fragment ChildSchemaF on WorkspaceFolderChildType { id entityId kind rank }  fragment FoldersSchemaF on WorkspaceFolderChildType { id children { ...ChildSchemaF } entityId kind rank }  fragment UserF on UserType { id fullName email avatar }  fragment WorkspaceF on WorkspaceType { id name avatar private teams { ...TeamF } projects { ...ProjectF } projectFoldersSchema { ...FoldersSchemaF } teamFoldersSchema { ...FoldersSchemaF } folders { id name } settings { defaultTaskColor defaultScheduledEventColor colorTypes { ...ColorTypeF } } initRankPosition appConnections { appType syncStatus syncedAt id title } owner { ...UserF } acl { change_color change_logo change_name change_owner change_role change_settings create_event create_project create_task create_team delete manage_note manage_user read_settings } participants { id teamRole team { teamId: id } role status user { id } } billingState taskStatuses { ...TaskStatusF } }"

        const val OPERATION_NAME: String = "Workspace"
    }
}
