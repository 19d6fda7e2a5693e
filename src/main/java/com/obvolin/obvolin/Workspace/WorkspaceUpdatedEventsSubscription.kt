/*
 * Describes a GraphQL subscription that takes no variables and delivers workspace change events.
 * It gives the client library the operation text, name and id, plus the adapter that turns each
 * event payload into Data. Each payload is read by the response adapter's Data object into Data,
 * whose workspaceUpdated holds an optional transaction string and a Workspace wrapping the
 * WorkspaceF fragment fields. rootField describes the same selection tree, starting at the
 * Subscription type.
 */
package com.obvolin.obvolin.Workspace

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Workspace.adapter.WorkspaceUpdatedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Workspace.selections.WorkspaceUpdatedEventsSubscriptionSelections
import com.obvolin.obvolin.fragment.WorkspaceF

class WorkspaceUpdatedEventsSubscription : Subscription<WorkspaceUpdatedEventsSubscription.Data> {
  /**
   * Returns the fixed companion constant, so every instance reports the same id.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the operation declares no variables, so nothing is written to the writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * obj() wraps the Data adapter so that the object's opening and closing braces are handled
   * around its field loop.
   */
  override fun adapter(): Adapter<Data> = WorkspaceUpdatedEventsSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = com.obvolin.obvolin.type.Subscription.type
  ).selections(WorkspaceUpdatedEventsSubscriptionSelections.__root).build()

  /**
   * Every instance equals any other instance of exactly this class, because the operation has no
   * fields. hashCode also uses only the class, so equal instances share a hash.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(val workspaceUpdated: WorkspaceUpdated) : Subscription.Data

  /**
   * transaction is nullable, so an event may arrive without one, while workspace is always
   * present.
   */
  data class WorkspaceUpdated(
    val transaction: String?,
    val workspace: Workspace,
  )

  data class Workspace(val workspaceF: WorkspaceF)

  companion object {
    const val OPERATION_ID: String = "046efea204fdd847f56e1b7bf0b26f70215c624b2be52d9d06091d4a96381ee3"

    const val OPERATION_NAME: String = "WorkspaceUpdatedEvents"

    /**
     * This is a getter rather than a const, so the string is produced on each access. It holds the
     * subscription followed by WorkspaceF and every fragment that WorkspaceF spreads, directly or
     * through TeamF, ProjectF and FoldersSchemaF, because every fragment that is referenced must
     * be defined in the same document.
     */
    val OPERATION_DOCUMENT: String
      get() = "subscription WorkspaceUpdatedEvents { workspaceUpdated { transaction workspace { ...WorkspaceF } } }  fragment ColorTypeF on ColorTypeType { title color useTask useEvent }  fragment TaskStatusF on TaskStatusType { id name color deletable draggable kind }  fragment TeamF on TeamType { id name initRankPosition workspace { id } settings { defaultTaskColor defaultScheduledEventColor colorTypes { ...ColorTypeF } } acl { change_color change_name change_role change_settings create_event create_task delete invite_user leave manage_note read_settings remove_user } taskStatuses { ...TaskStatusF } }  fragment ProjectF on ProjectType { id name dueDate initRankPosition settings { defaultTaskColor defaultScheduledEventColor colorTypes { ...ColorTypeF } } workspace { id } boardViewState shared acl { change_color change_due_date change_name change_owner change_role change_settings create_event create_task delete invite_user leave manage_note read_settings remove_user } taskStatuses { ...TaskStatusF } }  fragment ChildSchemaF on WorkspaceFolderChildType { id entityId kind rank }  fragment FoldersSchemaF on WorkspaceFolderChildType { id children { ...ChildSchemaF } entityId kind rank }  fragment UserF on UserType { id fullName email avatar }  fragment WorkspaceF on WorkspaceType { id name avatar private teams { ...TeamF } projects { ...ProjectF } projectFoldersSchema { ...FoldersSchemaF } teamFoldersSchema { ...FoldersSchemaF } folders { id name } settings { defaultTaskColor defaultScheduledEventColor colorTypes { ...ColorTypeF } } initRankPosition appConnections { appType syncStatus syncedAt id title } owner { ...UserF } acl { change_color change_logo change_name change_owner change_role change_settings create_event create_project create_task create_team delete manage_note manage_user read_settings } participants { id teamRole team { teamId: id } role status user { id } } billingState taskStatuses { ...TaskStatusF } }"
  }
}
