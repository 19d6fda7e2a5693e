/*
 * Describes, as Apollo compiled selections, what the viewer query reads about the user returned by
 * the viewer field. That covers profile and contact fields, settings, device tokens, workspaces,
 * shared projects, recent invitees, app connections and linked accounts. Each private list is the
 * sub-selection of one object field and is attached to its parent through selections(), so the
 * tree joins in __viewer and is exposed only through __root. Object property initializers run in
 * declaration order, so each child list must be declared above the parent that uses it, or the
 * parent would capture null.
 */
package com.obvolin.obvolin.Queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.ProjectFSelections
import com.obvolin.obvolin.fragment.selections.WorkspaceFSelections
import com.obvolin.obvolin.type.AppConnectionType
import com.obvolin.obvolin.type.AppIntegrationConnectionSyncStatus
import com.obvolin.obvolin.type.AppIntegrationConnectionType
import com.obvolin.obvolin.type.Date
import com.obvolin.obvolin.type.DeviceTokenType
import com.obvolin.obvolin.type.ExternalLinkedAccountType
import com.obvolin.obvolin.type.GoogleCalendarAppConnectionParamsType
import com.obvolin.obvolin.type.GraphQLBoolean
import com.obvolin.obvolin.type.GraphQLFloat
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.Oauth2Provider
import com.obvolin.obvolin.type.ProjectType
import com.obvolin.obvolin.type.RecentlyInvitedType
import com.obvolin.obvolin.type.TeamType
import com.obvolin.obvolin.type.UserExternalLinkedAccountState
import com.obvolin.obvolin.type.UserLastReferenceType
import com.obvolin.obvolin.type.UserOnboardingState
import com.obvolin.obvolin.type.UserProfileType
import com.obvolin.obvolin.type.UserSettingsType
import com.obvolin.obvolin.type.WorkspaceType

/**
 * Holds no state beyond immutable selection lists built once when the object is first accessed.
 */
object ViewerQuerySelections {
  /**
   * Sub-selection of lastReference, which fetches only the workspace as a non-null ID rather than
   * as a nested workspace object.
   */
  private val __lastReference: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "workspace",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Each device token entry contributes only its non-null token string.
   */
  private val __deviceTokens: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "token",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Inline fragment whose only possible type is WorkspaceType, so every element of workspaces gets
   * all fields of WorkspaceFSelections.__root; editing that fragment changes what this query reads
   * and caches.
   */
  private val __workspaces: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "WorkspaceType",
      possibleTypes = listOf("WorkspaceType")
    ).selections(
      selections = WorkspaceFSelections.__root
    ).build()
  )

  /**
   * Settings fields, all declared non-null; firstDayOfWeek is typed as Float, not as an integer.
   */
  private val __settings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "language",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "timezone",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "dateFormat",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "timeFormat",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "firstDayOfWeek",
      type = GraphQLFloat.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "darkMode",
      type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "showTimeblockCompletionConfirmation",
      type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "showTimeblockAssignedWithinOrganizations",
      type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "showEventAttendeeWithinOrganizations",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Used by the eventRecentlyInvited alias with the literal argument resourceType =
   * ScheduledEvent. The two recentlyInvited fields differ only by argument, so they need distinct
   * aliases to get separate response keys. The cache keeps them apart by their arguments.
   */
  private val __recentlyInvited: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Same id and email fields as __recentlyInvited but a separate list, bound to
   * projectRecentlyInvited (resourceType = Project); changing one list does not change the other.
   */
  private val __recentlyInvited1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Every shared project receives the fields of ProjectFSelections.__root through an inline
   * fragment restricted to ProjectType.
   */
  private val __sharedProjects: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "ProjectType",
      possibleTypes = listOf("ProjectType")
    ).selections(
      selections = ProjectFSelections.__root
    ).build()
  )

  /**
   * Linked account nested in each app connection; same five fields as __linkedAccounts but kept as
   * its own list.
   */
  private val __externalLinkedAccount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createdAt",
      type = Date.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "provider",
      type = Oauth2Provider.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "state",
      type = UserExternalLinkedAccountState.type.notNull()
    ).build()
  )

  /**
   * Only read when googleCalendarParams is present, since __appConnections declares that field
   * nullable.
   */
  private val __googleCalendarParams: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "calendarId",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "calendarSummary",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Project, team and workspace of an app connection are each reduced to their ID; project and
   * team are nullable in the parent.
   */
  private val __project: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val __team: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Workspace reference of an app connection; unlike project and team, the parent field is
   * non-null.
   */
  private val __workspace1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Per app connection: scalar and sync fields plus five nested objects. syncError, syncedAt,
   * googleCalendarParams, project and team are nullable; the other eight fields are non-null.
   */
  private val __appConnections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "appType",
      type = AppIntegrationConnectionType.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "createdAt",
      type = Date.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "externalLinkedAccount",
      type = ExternalLinkedAccountType.type.notNull()
    ).selections(
      selections = __externalLinkedAccount
    ).build(), 
    CompiledField.Builder(
      name = "googleCalendarParams",
      type = GoogleCalendarAppConnectionParamsType.type
    ).selections(
      selections = __googleCalendarParams
    ).build(), 
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "project",
      type = ProjectType.type
    ).selections(
      selections = __project
    ).build(), 
    CompiledField.Builder(
      name = "scheduledEventDefaultColor",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "syncError",
      type = GraphQLString.type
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
      name = "team",
      type = TeamType.type
    ).selections(
      selections = __team
    ).build(), 
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "workspace",
      type = WorkspaceType.type.notNull()
    ).selections(
      selections = __workspace1
    ).build()
  )

  /**
   * Entries of the top-level linkedAccounts list; field set matches __externalLinkedAccount.
   */
  private val __linkedAccounts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createdAt",
      type = Date.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "provider",
      type = Oauth2Provider.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "state",
      type = UserExternalLinkedAccountState.type.notNull()
    ).build()
  )

  /**
   * The id field is aliased to userId, so the response key is userId while the normalized cache
   * still records it under id. firstName through avatar are nullable. Fields typed [T!]! need a
   * non-null list with non-null elements, though the list may be empty.
   */
  private val __viewer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).alias("userId").build(), 
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "fullName",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "phone",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "skype",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "location",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "birthDate",
      type = Date.type
    ).build(), 
    CompiledField.Builder(
      name = "avatar",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "lastReference",
      type = UserLastReferenceType.type.notNull()
    ).selections(
      selections = __lastReference
    ).build(), 
    CompiledField.Builder(
      name = "deviceTokens",
      type = DeviceTokenType.type.notNull().list().notNull()
    ).selections(
      selections = __deviceTokens
    ).build(), 
    CompiledField.Builder(
      name = "workspaces",
      type = WorkspaceType.type.notNull().list().notNull()
    ).selections(
      selections = __workspaces
    ).build(), 
    CompiledField.Builder(
      name = "settings",
      type = UserSettingsType.type.notNull()
    ).selections(
      selections = __settings
    ).build(), 
    CompiledField.Builder(
      name = "recentlyInvited",
      type = RecentlyInvitedType.type.notNull().list().notNull()
    ).alias("eventRecentlyInvited").arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "resourceType",
          value = "ScheduledEvent"
        ).build()
      )
    ).selections(
      selections = __recentlyInvited
    ).build(), 
    CompiledField.Builder(
      name = "recentlyInvited",
      type = RecentlyInvitedType.type.notNull().list().notNull()
    ).alias("projectRecentlyInvited").arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "resourceType",
          value = "Project"
        ).build()
      )
    ).selections(
      selections = __recentlyInvited1
    ).build(), 
    CompiledField.Builder(
      name = "sharedProjects",
      type = ProjectType.type.notNull().list().notNull()
    ).selections(
      selections = __sharedProjects
    ).build(), 
    CompiledField.Builder(
      name = "favoriteSpaces",
      type = GraphQLID.type.notNull().list().notNull()
    ).build(), 
    CompiledField.Builder(
      name = "onboardingState",
      type = UserOnboardingState.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "appConnections",
      type = AppConnectionType.type.notNull().list().notNull()
    ).selections(
      selections = __appConnections
    ).build(), 
    CompiledField.Builder(
      name = "linkedAccounts",
      type = ExternalLinkedAccountType.type.notNull().list().notNull()
    ).selections(
      selections = __linkedAccounts
    ).build()
  )

  /**
   * Public entry point: a single non-null viewer field whose sub-selection is __viewer; all other
   * lists here are private building blocks.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewer",
      type = UserProfileType.type.notNull()
    ).selections(
      selections = __viewer
    ).build()
  )
}
