/*
 * Describes, as Apollo compiled selections, everything a workspace fragment fetches. This covers
 * plain fields, lists of teams, projects, folders, app connections, participants and task
 * statuses, the settings and permission objects, and the owner. Several branches reuse other
 * fragments' root selections through single-type fragment spreads, so editing TeamFSelections,
 * ProjectFSelections, FoldersSchemaFSelections, ColorTypeFSelections, UserFSelections or
 * TaskStatusFSelections also changes this tree. Every private list is declared above __root, which
 * reads them. Kotlin initialises object properties in textual order, so a list moved below __root
 * would still be null when __root is built.
 */
package com.obvolin.obvolin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.AppConnectionType
import com.obvolin.obvolin.type.AppIntegrationConnectionSyncStatus
import com.obvolin.obvolin.type.AppIntegrationConnectionType
import com.obvolin.obvolin.type.ColorTypeType
import com.obvolin.obvolin.type.Date
import com.obvolin.obvolin.type.GraphQLBoolean
import com.obvolin.obvolin.type.GraphQLFloat
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.ProjectType
import com.obvolin.obvolin.type.TaskStatusType
import com.obvolin.obvolin.type.TeamType
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole
import com.obvolin.obvolin.type.UserType
import com.obvolin.obvolin.type.WorkspaceAclType
import com.obvolin.obvolin.type.WorkspaceFolderChildType
import com.obvolin.obvolin.type.WorkspaceFolderType
import com.obvolin.obvolin.type.WorkspaceParticipantType
import com.obvolin.obvolin.type.WorkspaceSettingsType
import com.obvolin.obvolin.type.WorkspaceSubscriptionState

public object WorkspaceFSelections {
  /**
   * Spread of the team fragment, which applies only to objects whose type is TeamType. Building
   * this list reads TeamFSelections.__root, so that object is initialised first.
   */
  private val __teams = listOf(
    CompiledFragment.Builder(
      typeCondition = "TeamType",
      possibleTypes = listOf("TeamType")
    ).selections(
      selections = TeamFSelections.__root
    ).build()
  )

  /**
   * Same pattern for projects: ProjectFSelections.__root is included only for ProjectType objects.
   */
  private val __projects = listOf(
    CompiledFragment.Builder(
      typeCondition = "ProjectType",
      possibleTypes = listOf("ProjectType")
    ).selections(
      selections = ProjectFSelections.__root
    ).build()
  )

  /**
   * Both folder-schema fields use the same spread over FoldersSchemaFSelections for
   * WorkspaceFolderChildType. Each field holds its own list, so one can be changed without
   * touching the other.
   */
  private val __projectFoldersSchema = listOf(
    CompiledFragment.Builder(
      typeCondition = "WorkspaceFolderChildType",
      possibleTypes = listOf("WorkspaceFolderChildType")
    ).selections(
      selections = FoldersSchemaFSelections.__root
    ).build()
  )

  /**
   * Identical in content to __projectFoldersSchema, but attached to the teamFoldersSchema field.
   */
  private val __teamFoldersSchema = listOf(
    CompiledFragment.Builder(
      typeCondition = "WorkspaceFolderChildType",
      possibleTypes = listOf("WorkspaceFolderChildType")
    ).selections(
      selections = FoldersSchemaFSelections.__root
    ).build()
  )

  /**
   * Folders are selected inline rather than through a fragment, and carry only their non-null id
   * and name.
   */
  private val __folders = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Colour types take their fields from ColorTypeFSelections, which applies to the ColorTypeType
   * entries of the settings colorTypes list.
   */
  private val __colorTypes = listOf(
    CompiledFragment.Builder(
      typeCondition = "ColorTypeType",
      possibleTypes = listOf("ColorTypeType")
    ).selections(
      selections = ColorTypeFSelections.__root
    ).build()
  )

  /**
   * Every settings field is declared non-null. colorTypes is declared as a required list of
   * required entries, so the list may be empty but is typed to hold no null entry.
   */
  private val __settings = listOf(
    CompiledField.Builder(
      name = "defaultTaskColor",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "defaultScheduledEventColor",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "colorTypes",
      type = ColorTypeType.type.notNull().list().notNull()
    ).selections(
      selections = __colorTypes
    ).build()
  )

  /**
   * syncedAt is the only nullable field of an app connection, while the connection's type, sync
   * status, id and title are all declared non-null.
   */
  private val __appConnections = listOf(
    CompiledField.Builder(
      name = "appType",
      type = AppIntegrationConnectionType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "syncStatus",
      type = AppIntegrationConnectionSyncStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "syncedAt",
      type = Date.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Owner selections come from UserFSelections, the same spread used for a timeblock assignee, so
   * both carry id, fullName, email and avatar.
   */
  private val __owner = listOf(
    CompiledFragment.Builder(
      typeCondition = "UserType",
      possibleTypes = listOf("UserType")
    ).selections(
      selections = UserFSelections.__root
    ).build()
  )

  /**
   * Fourteen permission flags, all declared as non-null booleans. None is aliased, so each
   * snake_case schema name is also its response key.
   */
  private val __acl = listOf(
    CompiledField.Builder(
      name = "change_color",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_logo",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_name",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_owner",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_role",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "change_settings",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "create_event",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "create_project",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "create_task",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "create_team",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "delete",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "manage_note",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "manage_user",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "read_settings",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The team id is returned under the alias teamId, so its response key differs from the user id,
   * which __user selects under plain id.
   */
  private val __team = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).alias("teamId").build()
  )

  /**
   * Only the id of each participant's user is selected here; any further user data has to come
   * from another selection.
   */
  private val __user = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * teamRole and team are declared nullable for a participant, while role, status and user are
   * declared non-null. The nested team and user objects carry nothing but their ids.
   */
  private val __participants = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "teamRole",
      type = UserParticipantSystemRole.type
    ).build(),
    CompiledField.Builder(
      name = "team",
      type = TeamType.type
    ).selections(
      selections = __team
    ).build(),
    CompiledField.Builder(
      name = "role",
      type = UserParticipantSystemRole.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = UserParticipantStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "user",
      type = UserType.type.notNull()
    ).selections(
      selections = __user
    ).build()
  )

  /**
   * Task statuses take their fields from TaskStatusFSelections, which applies to the
   * TaskStatusType entries of the taskStatuses list.
   */
  private val __taskStatuses = listOf(
    CompiledFragment.Builder(
      typeCondition = "TaskStatusType",
      possibleTypes = listOf("TaskStatusType")
    ).selections(
      selections = TaskStatusFSelections.__root
    ).build()
  )

  /**
   * Of the seventeen root fields, only avatar is declared nullable. Every list field here is a
   * required list of required entries; teams, for example, is typed [TeamType!]!. settings, owner
   * and acl are single required objects, each filled from the private selection list named after
   * it.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "avatar",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "private",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "teams",
      type = TeamType.type.notNull().list().notNull()
    ).selections(
      selections = __teams
    ).build(),
    CompiledField.Builder(
      name = "projects",
      type = ProjectType.type.notNull().list().notNull()
    ).selections(
      selections = __projects
    ).build(),
    CompiledField.Builder(
      name = "projectFoldersSchema",
      type = WorkspaceFolderChildType.type.notNull().list().notNull()
    ).selections(
      selections = __projectFoldersSchema
    ).build(),
    CompiledField.Builder(
      name = "teamFoldersSchema",
      type = WorkspaceFolderChildType.type.notNull().list().notNull()
    ).selections(
      selections = __teamFoldersSchema
    ).build(),
    CompiledField.Builder(
      name = "folders",
      type = WorkspaceFolderType.type.notNull().list().notNull()
    ).selections(
      selections = __folders
    ).build(),
    CompiledField.Builder(
      name = "settings",
      type = WorkspaceSettingsType.type.notNull()
    ).selections(
      selections = __settings
    ).build(),
    CompiledField.Builder(
      name = "initRankPosition",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "appConnections",
      type = AppConnectionType.type.notNull().list().notNull()
    ).selections(
      selections = __appConnections
    ).build(),
    CompiledField.Builder(
      name = "owner",
      type = UserType.type.notNull()
    ).selections(
      selections = __owner
    ).build(),
    CompiledField.Builder(
      name = "acl",
      type = WorkspaceAclType.type.notNull()
    ).selections(
      selections = __acl
    ).build(),
    CompiledField.Builder(
      name = "participants",
      type = WorkspaceParticipantType.type.notNull().list().notNull()
    ).selections(
      selections = __participants
    ).build(),
    CompiledField.Builder(
      name = "billingState",
      type = WorkspaceSubscriptionState.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "taskStatuses",
      type = TaskStatusType.type.notNull().list().notNull()
    ).selections(
      selections = __taskStatuses
    ).build()
  )
}
