/*
 * Describes a variable-free GraphQL subscription that streams each newly created workspace, giving
 * Apollo its id, name, query text and a response adapter. The client sends the document, and the
 * adapter parses each incoming payload into Data, whose workspaceCreated holds an optional
 * transaction string and a Workspace wrapping the full WorkspaceF fragment. rootField supplies the
 * selection tree Apollo uses to walk the response, for example when normalizing it into a cache.
 * No state is kept, so all instances are interchangeable.
 */
package com.obvolin.obvolin.Workspace

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Workspace.adapter.WorkspaceCreatedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Workspace.selections.WorkspaceCreatedEventsSubscriptionSelections
import com.obvolin.obvolin.fragment.WorkspaceF

class WorkspaceCreatedEventsSubscription : Subscription<WorkspaceCreatedEventsSubscription.Data> {

  /**
   * The operation takes no variables, so every instance describes the same request and equality
   * depends only on the class; hashCode follows the same rule so instances collapse to one key in
   * hash-based collections.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  data class Data(
    val workspaceCreated: WorkspaceCreated,
  ) : Subscription.Data

  /**
   * transaction is nullable and may be missing from an event, while workspace is non-null and must
   * be present for parsing to succeed.
   */
  data class WorkspaceCreated(
    val transaction: String?,
    val workspace: Workspace,
  )

  /**
   * The workspace's fields come from the ...WorkspaceF spread, so they live in the fragment type
   * rather than being listed here.
   */
  data class Workspace(
    val workspaceF: WorkspaceF,
  )

  override fun adapter(): Adapter<Data> = WorkspaceCreatedEventsSubscription_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.obvolin.obvolin.type.Subscription.type)
      .selections(WorkspaceCreatedEventsSubscriptionSelections.__root)
      .build()

  /**
   * Left empty because the document declares no variables, so nothing is written for them.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    
  }

  companion object {
    const val OPERATION_ID: String =
        "d3ae173843468c2ad82026df848963cb69978e4b5abfd05b31275f767a34d89d"
    const val OPERATION_NAME: String = "WorkspaceCreatedEvents"
    /**
     * Holds the subscription plus every fragment it reaches through spreads: WorkspaceF pulls in
     * TeamF, ProjectF, FoldersSchemaF, ChildSchemaF, UserF, TaskStatusF and ColorTypeF. The server
     * needs each spread fragment defined in the same document. In the participants selection, the
     * team's id is aliased to teamId.
     */
    val OPERATION_DOCUMENT: String = "subscription WorkspaceCreatedEvents { workspaceCreated { transaction workspace { ...WorkspaceF } } }  fragment ColorTypeF on ColorTypeType { title color useTask useEvent }  fragment TaskStatusF on TaskStatusType { id name color deletable draggable kind }  fragment TeamF on TeamType { id name initRankPosition workspace { id } settings { defaultTaskColor defaultScheduledEventColor colorTypes { ...ColorTypeF } } acl { change_color change_name change_role change_settings create_event create_task delete invite_user leave manage_note read_settings remove_user } taskStatuses { ...TaskStatusF } }  fragment ProjectF on ProjectType { id name dueDate initRankPosition settings { defaultTaskColor defaultScheduledEventColor colorTypes { ...ColorTypeF } } workspace { id } boardViewState shared acl { change_color change_due_date change_name change_owner change_role change_settings create_event create_task delete invite_user leave manage_note read_settings remove_user } taskStatuses { ...TaskStatusF } }  fragment ChildSchemaF on WorkspaceFolderChildType { id entityId kind rank }  fragment FoldersSchemaF on WorkspaceFolderChildType { id children { ...ChildSchemaF } entityId kind rank }  fragment UserF on UserType { id fullName email avatar }  fragment WorkspaceF on WorkspaceType { id name avatar private teams { ...TeamF } projects { ...ProjectF } projectFoldersSchema { ...FoldersSchemaF } teamFoldersSchema { ...FoldersSchemaF } folders { id name } settings { defaultTaskColor defaultScheduledEventColor colorTypes { ...ColorTypeF } } initRankPosition appConnections { appType syncStatus syncedAt id title } owner { ...UserF } acl { change_color change_logo change_name change_owner change_role change_settings create_event create_project create_task create_team delete manage_note manage_user read_settings } participants { id teamRole team { teamId: id } role status user { id } } billingState taskStatuses { ...TaskStatusF } }"
  }
}
