/*
 * Defines a GraphQL query with no variables that fetches the signed-in viewer: profile fields,
 * settings, workspaces, shared projects, recent invitees, app connections and linked accounts.
 * ViewerQuery gives Apollo the operation id, text and name. ViewerQuery_ResponseAdapter turns the
 * JSON reply into the nested Data classes below. rootField describes the same selections as
 * compiled fields rooted at the schema's Query type, so the adapter, the selections and
 * OPERATION_DOCUMENT must all describe one shape.
 */
package com.obvolin.obvolin.Queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.adapter.ViewerQuery_ResponseAdapter
import com.obvolin.obvolin.Queries.selections.ViewerQuerySelections
import com.obvolin.obvolin.fragment.ProjectF
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.type.AppIntegrationConnectionSyncStatus
import com.obvolin.obvolin.type.AppIntegrationConnectionType
import com.obvolin.obvolin.type.Oauth2Provider
import com.obvolin.obvolin.type.UserExternalLinkedAccountState
import com.obvolin.obvolin.type.UserOnboardingState

class ViewerQuery : Query<ViewerQuery.Data> {
  /**
   * The query takes no variables, so any two ViewerQuery instances are equal. hashCode therefore
   * uses only the class, which keeps equal instances hashing alike.
   */
  override fun equals(other: Any?) = (other is ViewerQuery) && other::class == this::class

  override fun hashCode() = this::class.hashCode()

  /**
   * Returns the fixed OPERATION_ID. A server that looks up operations by id can use it in place of
   * the full document text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the operation declares no variables, so nothing is written to the JSON
   * writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * obj() wraps the generated adapter so it reads and writes a JSON object. The adapter matches
   * keys by the document's aliases; for example, the server's id field arrives as userId.
   */
  override fun adapter(): Adapter<Data> = ViewerQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named data and typed as the schema Query. Its selection tree comes from
   * ViewerQuerySelections.__root and has to match the fields in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Query.type
  )
      .selections(ViewerQuerySelections.__root)
      .build()

  data class Data(
    val viewer: Viewer
  ) : Query.Data

  /**
   * Nullable properties match fields the response may leave null. birthDate is typed Any?, so
   * callers have to check its runtime type themselves.
   */
  data class Viewer(
    val userId: String,
    val email: String,
    val fullName: String,
    val firstName: String?,
    val lastName: String?,
    val country: String?,
    val phone: String?,
    val skype: String?,
    val location: String?,
    val birthDate: Any?,
    val avatar: String?,
    val lastReference: LastReference,
    val deviceTokens: List<DeviceToken>,
    val workspaces: List<Workspace>,
    val settings: Settings,
    val eventRecentlyInvited: List<EventRecentlyInvited>,
    val projectRecentlyInvited: List<ProjectRecentlyInvited>,
    val sharedProjects: List<SharedProject>,
    val favoriteSpaces: List<String>,
    val onboardingState: UserOnboardingState,
    val appConnections: List<AppConnection>,
    val linkedAccounts: List<LinkedAccount>
  )

  data class LastReference(
    val workspace: String
  )

  data class DeviceToken(
    val token: String
  )

  /**
   * Holds no fields of its own; all workspace data is read through the WorkspaceF fragment.
   */
  data class Workspace(
    val workspaceF: WorkspaceF
  )

  /**
   * firstDayOfWeek is a Double, so any code that needs a weekday index has to convert it.
   */
  data class Settings(
    val language: String,
    val timezone: String,
    val dateFormat: String,
    val timeFormat: String,
    val firstDayOfWeek: Double,
    val darkMode: Boolean,
    val showTimeblockCompletionConfirmation: Boolean,
    val showTimeblockAssignedWithinOrganizations: Boolean,
    val showEventAttendeeWithinOrganizations: Boolean
  )

  /**
   * Filled from recentlyInvited(resourceType: ScheduledEvent). ProjectRecentlyInvited reads the
   * same server field with resourceType Project, and the aliases keep the two lists apart.
   */
  data class EventRecentlyInvited(
    val id: String,
    val email: String
  )

  data class ProjectRecentlyInvited(
    val id: String,
    val email: String
  )

  data class SharedProject(
    val projectF: ProjectF
  )

  data class AppConnection(
    val appType: AppIntegrationConnectionType,
    val createdAt: Any,
    val externalLinkedAccount: ExternalLinkedAccount,
    val googleCalendarParams: GoogleCalendarParams?,
    val id: String,
    val project: Project?,
    val scheduledEventDefaultColor: String,
    val syncError: String?,
    val syncStatus: AppIntegrationConnectionSyncStatus,
    val syncedAt: Any?,
    val team: Team?,
    val title: String,
    val workspace: Workspace1
  )

  /**
   * Has the same fields as ExternalLinkedAccount but comes from a different selection set, so
   * values of the two classes are not interchangeable.
   */
  data class LinkedAccount(
    val createdAt: Any,
    val id: String,
    val name: String,
    val provider: Oauth2Provider,
    val state: UserExternalLinkedAccountState
  )

  /**
   * Nested in each AppConnection. It is non-null, so every connection in the response carries its
   * account.
   */
  data class ExternalLinkedAccount(
    val createdAt: Any,
    val id: String,
    val name: String,
    val provider: Oauth2Provider,
    val state: UserExternalLinkedAccountState
  )

  data class GoogleCalendarParams(
    val calendarId: String,
    val calendarSummary: String
  )

  data class Project(
    val id: String
  )

  data class Team(
    val id: String
  )

  /**
   * The 1 suffix keeps this class apart from Workspace above. This class holds only the id of the
   * connection's workspace.
   */
  data class Workspace1(
    val id: String
  )

  companion object {
    // id() returns this string. It has to correspond to OPERATION_DOCUMENT on any server that
    // resolves operations by id.
    const val OPERATION_ID: String =
        "a9d057bf20e61b76f4557077b162fdc574a4dd3600fc8dbc32cb2eeb5fc62b13"

    const val OPERATION_NAME: String = "Viewer"

    // Besides the query, the text defines every fragment it spreads, directly or through other
    // fragments (ColorTypeF, TaskStatusF, TeamF, ProjectF, ChildSchemaF, FoldersSchemaF, UserF,
    // WorkspaceF). GraphQL rejects a document that spreads a fragment it does not define.
    val OPERATION_DOCUMENT: String
      get() = "query Viewer { viewer { userId: id email fullName firstName lastName country phone skype location birthDate avatar lastReference { workspace } deviceTokens { token } workspaces { ...WorkspaceF } settings { language timezone dateFormat timeFormat firstDayOfWeek darkMode showTimeblockCompletionConfirmation showTimeblockAssignedWithinOrganizations showEventAttendeeWithinOrganizations } eventRecentlyInvited: recentlyInvited(resourceType: ScheduledEvent) { id email } projectRecentlyInvited: recentlyInvited(resourceType: Project) { id email } sharedProjects { ...ProjectF } favoriteSpaces onboardingState appConnections { appType createdAt externalLinkedAccount { createdAt id name provider state } googleCalendarParams { calendarId calendarSummary } id project { id } scheduledEventDefaultColor syncError syncStatus syncedAt team { id } title workspace { id } } linkedAccounts { createdAt id name provider state } } }  fragment ColorTypeF on ColorTypeType { title color useTask useEvent }  fragment TaskStatusF on TaskStatusType { id name color deletable draggable kind }  fragment TeamF on TeamType { id name initRankPosition workspace { id } settings { defaultTaskColor defaultScheduledEventColor colorTypes { ...ColorTypeF } } acl { change_color change_name change_role change_settings create_event create_task delete invite_user leave manage_note read_settings remove_user } taskStatuses { ...TaskStatusF } }  fragment ProjectF on ProjectType { id name dueDate initRankPosition settings { defaultTaskColor defaultScheduledEventColor colorTypes { ...ColorTypeF } } workspace { id } boardViewState shared acl { change_color change_due_date change_name change_owner change_role change_settings create_event create_task delete invite_user leave manage_note read_settings remove_user } taskStatuses { ...TaskStatusF } }  fragment ChildSchemaF on WorkspaceFolderChildType { id entityId kind rank }  fragment FoldersSchemaF on WorkspaceFolderChildType { id children { ...ChildSchemaF } entityId kind rank }  fragment UserF on UserType { id fullName email avatar }  fragment WorkspaceF on WorkspaceType { id name avatar private teams { ...TeamF } projects { ...ProjectF } projectFoldersSchema { ...FoldersSchemaF } teamFoldersSchema { ...FoldersSchemaF } folders { id name } settings { defaultTaskColor defaultScheduledEventColor colorTypes { ...ColorTypeF } } initRankPosition appConnections { appType syncStatus syncedAt id title } owner { ...UserF } acl { change_color change_logo change_name change_owner change_role change_settings create_event create_project create_task create_team delete manage_note manage_user read_settings } participants { id teamRole team { teamId: id } role status user { id } } billingState taskStatuses { ...TaskStatusF } }"
  }
}
