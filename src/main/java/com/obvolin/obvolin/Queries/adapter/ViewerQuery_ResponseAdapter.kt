/*
 * Turns the JSON response of the viewer query into the ViewerQuery model classes and writes those
 * classes back out as JSON. Each nested object has its own adapter. Data reads the root and hands
 * "viewer" to Viewer, and Viewer hands each nested object or list to the matching adapter through
 * obj(), list() and nullable(). The two fragment-backed adapters, Workspace and SharedProject, do
 * not read fields themselves: they rewind a buffered reader and delegate to the fragment adapters.
 * Every fromJson collects fields into nullable locals and checks required ones only when it builds
 * the result, so field order in the JSON does not matter, but a missing required field fails the
 * whole parse.
 */
package com.obvolin.obvolin.Queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.fragment.ProjectFImpl_ResponseAdapter
import com.obvolin.obvolin.fragment.WorkspaceFImpl_ResponseAdapter
import com.obvolin.obvolin.type.AppIntegrationConnectionSyncStatus
import com.obvolin.obvolin.type.AppIntegrationConnectionType
import com.obvolin.obvolin.type.Oauth2Provider
import com.obvolin.obvolin.type.UserExternalLinkedAccountState
import com.obvolin.obvolin.type.UserOnboardingState
import com.obvolin.obvolin.type.adapter.AppIntegrationConnectionSyncStatus_ResponseAdapter
import com.obvolin.obvolin.type.adapter.AppIntegrationConnectionType_ResponseAdapter
import com.obvolin.obvolin.type.adapter.Oauth2Provider_ResponseAdapter
import com.obvolin.obvolin.type.adapter.UserExternalLinkedAccountState_ResponseAdapter
import com.obvolin.obvolin.type.adapter.UserOnboardingState_ResponseAdapter

/**
 * Groups one stateless adapter object per selection set of the query; the objects keep no mutable
 * state, so a single instance serves every parse.
 */
object ViewerQuery_ResponseAdapter {

  /**
   * Reads and writes the viewer object, the widest selection in the query, and routes each nested
   * field to a sibling adapter in this object.
   */
  object Viewer : Adapter<ViewerQuery.Viewer> {
    /**
     * The position of each name is the index that selectName returns and that the when branches in
     * fromJson match on, for example "settings" is index 14 and goes to Settings; reordering or
     * inserting a name without renumbering the branches would store values in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "userId",
      "email",
      "fullName",
      "firstName",
      "lastName",
      "country",
      "phone",
      "skype",
      "location",
      "birthDate",
      "avatar",
      "lastReference",
      "deviceTokens",
      "workspaces",
      "settings",
      "eventRecentlyInvited",
      "projectRecentlyInvited",
      "sharedProjects",
      "favoriteSpaces",
      "onboardingState",
      "appConnections",
      "linkedAccounts"
    )

    /**
     * Reads field by field until the object ends, then builds the Viewer; it expects the reader to
     * be positioned inside the object already, which Data arranges by calling it through obj().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerQuery.Viewer {
      // Every local starts as null so that a field missing from the JSON can be told apart from
      // one that was read; the required ones are checked with !! only after the loop.
      var userId: String? = null
      var email: String? = null
      var fullName: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var country: String? = null
      var phone: String? = null
      var skype: String? = null
      var location: String? = null
      var birthDate: Any? = null
      var avatar: String? = null
      var lastReference: ViewerQuery.LastReference? = null
      var deviceTokens: List<ViewerQuery.DeviceToken>? = null
      var workspaces: List<ViewerQuery.Workspace>? = null
      var settings: ViewerQuery.Settings? = null
      var eventRecentlyInvited: List<ViewerQuery.EventRecentlyInvited>? = null
      var projectRecentlyInvited: List<ViewerQuery.ProjectRecentlyInvited>? = null
      var sharedProjects: List<ViewerQuery.SharedProject>? = null
      var favoriteSpaces: List<String>? = null
      var onboardingState: UserOnboardingState? = null
      var appConnections: List<ViewerQuery.AppConnection>? = null
      var linkedAccounts: List<ViewerQuery.LinkedAccount>? = null
      // Fields may arrive in any order; if a name appears twice, the later value overwrites the
      // earlier one because each branch simply reassigns its variable.
      while (true) {
        // Any result that is not an index in RESPONSE_NAMES falls into the else branch and ends
        // the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> fullName = StringAdapter.fromJson(reader, customScalarAdapters)
          // Optional profile fields use the nullable adapter, so an explicit JSON null and an
          // absent key both leave the value null and neither fails the build below.
          3 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> skype = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> location = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // birthDate is read as an untyped value, whatever structure the JSON holds, and may be
          // null.
          9 -> birthDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          10 -> avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps the LastReference adapter so that it opens and closes the nested JSON
          // object around the field reads.
          11 -> lastReference = LastReference.obj().fromJson(reader, customScalarAdapters)
          // list() wraps the element adapter in array handling, so each element of the JSON array
          // is read as one DeviceToken object.
          12 -> deviceTokens = DeviceToken.obj().list().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole workspace object before handing it on, which is what lets
          // Workspace.fromJson rewind and pass the same fields to the fragment adapter.
          13 -> workspaces = Workspace.obj(true).list().fromJson(reader, customScalarAdapters)
          14 -> settings = Settings.obj().fromJson(reader, customScalarAdapters)
          15 -> eventRecentlyInvited = EventRecentlyInvited.obj().list().fromJson(reader, customScalarAdapters)
          16 -> projectRecentlyInvited = ProjectRecentlyInvited.obj().list().fromJson(reader, customScalarAdapters)
          // Uses buffered objects for the same reason as workspaces, because SharedProject also
          // rewinds and delegates to a fragment adapter.
          17 -> sharedProjects = SharedProject.obj(true).list().fromJson(reader, customScalarAdapters)
          // Each element is read with the non-null string adapter, so a null entry inside the
          // array is not accepted as a string.
          18 -> favoriteSpaces = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // The enum is decoded by the generated adapter for UserOnboardingState, and the result
          // is required below.
          19 -> onboardingState = UserOnboardingState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          20 -> appConnections = AppConnection.obj().list().fromJson(reader, customScalarAdapters)
          21 -> linkedAccounts = LinkedAccount.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Required fields are checked with !!, so one absent key makes the whole parse fail. For
      // example, JSON holding userId and email but no fullName leaves fullName null, and
      // fullName!! throws a NullPointerException. The nine nullable scalars, firstName through
      // avatar, are passed on as read.
      return ViewerQuery.Viewer(
        userId = userId!!,
        email = email!!,
        fullName = fullName!!,
        firstName = firstName,
        lastName = lastName,
        country = country,
        phone = phone,
        skype = skype,
        location = location,
        birthDate = birthDate,
        avatar = avatar,
        lastReference = lastReference!!,
        deviceTokens = deviceTokens!!,
        workspaces = workspaces!!,
        settings = settings!!,
        eventRecentlyInvited = eventRecentlyInvited!!,
        projectRecentlyInvited = projectRecentlyInvited!!,
        sharedProjects = sharedProjects!!,
        favoriteSpaces = favoriteSpaces!!,
        onboardingState = onboardingState!!,
        appConnections = appConnections!!,
        linkedAccounts = linkedAccounts!!
      )
    }

    /**
     * Writes the fields in the same fixed order as RESPONSE_NAMES, each name followed by its
     * value. The surrounding braces are left to the caller, which for this adapter is the obj()
     * wrapper in Data.toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewerQuery.Viewer) {
      // Each writer.name call must come directly before its value; writing two names in a row, or
      // a value without a name, would give malformed JSON inside an object.
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("fullName")
      StringAdapter.toJson(writer, customScalarAdapters, value.fullName)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("phone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
      writer.name("skype")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.skype)
      writer.name("location")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.location)
      writer.name("birthDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.birthDate)
      writer.name("avatar")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
      writer.name("lastReference")
      LastReference.obj().toJson(writer, customScalarAdapters, value.lastReference)
      writer.name("deviceTokens")
      DeviceToken.obj().list().toJson(writer, customScalarAdapters, value.deviceTokens)
      writer.name("workspaces")
      // Uses the same buffered obj(true) wrapper as the read side, so the fragment-backed
      // Workspace adapter is wrapped the same way in both directions.
      Workspace.obj(true).list().toJson(writer, customScalarAdapters, value.workspaces)
      writer.name("settings")
      Settings.obj().toJson(writer, customScalarAdapters, value.settings)
      writer.name("eventRecentlyInvited")
      EventRecentlyInvited.obj().list().toJson(writer, customScalarAdapters,
          value.eventRecentlyInvited)
      writer.name("projectRecentlyInvited")
      ProjectRecentlyInvited.obj().list().toJson(writer, customScalarAdapters,
          value.projectRecentlyInvited)
      writer.name("sharedProjects")
      SharedProject.obj(true).list().toJson(writer, customScalarAdapters,
          value.sharedProjects)
      writer.name("favoriteSpaces")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.favoriteSpaces)
      writer.name("onboardingState")
      // The onboarding state is written back through the same generated enum adapter that decoded
      // it.
      UserOnboardingState_ResponseAdapter.toJson(writer, customScalarAdapters, value.onboardingState)
      writer.name("appConnections")
      AppConnection.obj().list().toJson(writer, customScalarAdapters,
          value.appConnections)
      writer.name("linkedAccounts")
      LinkedAccount.obj().list().toJson(writer, customScalarAdapters,
          value.linkedAccounts)
    }
  }

  /**
   * Reads the single required "workspace" string of the last reference object.
   */
  object LastReference : Adapter<ViewerQuery.LastReference> {
    val RESPONSE_NAMES: List<String> = listOf(
      "workspace"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerQuery.LastReference {
      var workspace: String? = null
      // Reads until no listed name remains; with one field, any result other than 0 ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> workspace = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // An absent "workspace" key makes the !! throw, which fails the enclosing Viewer parse as
      // well.
      return ViewerQuery.LastReference(
        workspace = workspace!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewerQuery.LastReference) {
      writer.name("workspace")
      StringAdapter.toJson(writer, customScalarAdapters, value.workspace)
    }
  }

  /**
   * Adapter for one device token entry; Viewer applies it to each element of the deviceTokens
   * array through list().
   */
  object DeviceToken : Adapter<ViewerQuery.DeviceToken> {
    val RESPONSE_NAMES: List<String> = listOf(
      "token"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerQuery.DeviceToken {
      var token: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return ViewerQuery.DeviceToken(
        token = token!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewerQuery.DeviceToken) {
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }

  /**
   * Has no RESPONSE_NAMES of its own: a workspace entry holds only the WorkspaceF fragment, so all
   * field handling belongs to the fragment adapter.
   */
  object Workspace : Adapter<ViewerQuery.Workspace> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerQuery.Workspace {
      // Returns the buffered reader to the first field of the current object so the fragment
      // adapter sees every field from the start; it relies on the buffered reader that obj(true)
      // provides at the Viewer call site.
      reader.rewind()

      // The fragment adapter reads and validates the workspace fields, and its result is stored
      // unchanged as the only property of the wrapper.
      val workspaceF = WorkspaceFImpl_ResponseAdapter.WorkspaceF.fromJson(reader, customScalarAdapters)
      return ViewerQuery.Workspace(
        workspaceF = workspaceF
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewerQuery.Workspace) {
      // Writes the fragment's fields straight into the enclosing object, with no extra name or
      // nesting level, so the output has the same shape that fromJson consumed.
      WorkspaceFImpl_ResponseAdapter.WorkspaceF.toJson(writer, customScalarAdapters, value.workspaceF)
    }
  }

  /**
   * Reads the user settings object, in which all nine fields are required.
   */
  object Settings : Adapter<ViewerQuery.Settings> {
    val RESPONSE_NAMES: List<String> = listOf(
      "language",
      "timezone",
      "dateFormat",
      "timeFormat",
      "firstDayOfWeek",
      "darkMode",
      "showTimeblockCompletionConfirmation",
      "showTimeblockAssignedWithinOrganizations",
      "showEventAttendeeWithinOrganizations"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerQuery.Settings {
      var language: String? = null
      var timezone: String? = null
      var dateFormat: String? = null
      var timeFormat: String? = null
      // The first day of the week is read as a JSON number into a Double rather than an integer
      // type.
      var firstDayOfWeek: Double? = null
      var darkMode: Boolean? = null
      var showTimeblockCompletionConfirmation: Boolean? = null
      var showTimeblockAssignedWithinOrganizations: Boolean? = null
      var showEventAttendeeWithinOrganizations: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> language = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> timezone = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> dateFormat = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> timeFormat = StringAdapter.fromJson(reader, customScalarAdapters)
          // DoubleAdapter accepts the numeric value as the reader provides it; a missing key is
          // caught by the !! below, not here.
          4 -> firstDayOfWeek = DoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> darkMode = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> showTimeblockCompletionConfirmation = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> showTimeblockAssignedWithinOrganizations = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> showEventAttendeeWithinOrganizations = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Any missing setting, for example a response without "darkMode", makes its !! throw and
      // aborts the parse of Settings and of the Viewer that contains it.
      return ViewerQuery.Settings(
        language = language!!,
        timezone = timezone!!,
        dateFormat = dateFormat!!,
        timeFormat = timeFormat!!,
        firstDayOfWeek = firstDayOfWeek!!,
        darkMode = darkMode!!,
        showTimeblockCompletionConfirmation = showTimeblockCompletionConfirmation!!,
        showTimeblockAssignedWithinOrganizations = showTimeblockAssignedWithinOrganizations!!,
        showEventAttendeeWithinOrganizations = showEventAttendeeWithinOrganizations!!
      )
    }

    /**
     * Writes all nine settings in list order; none can be null here because the model fields were
     * required when read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewerQuery.Settings) {
      writer.name("language")
      StringAdapter.toJson(writer, customScalarAdapters, value.language)
      writer.name("timezone")
      StringAdapter.toJson(writer, customScalarAdapters, value.timezone)
      writer.name("dateFormat")
      StringAdapter.toJson(writer, customScalarAdapters, value.dateFormat)
      writer.name("timeFormat")
      StringAdapter.toJson(writer, customScalarAdapters, value.timeFormat)
      writer.name("firstDayOfWeek")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.firstDayOfWeek)
      writer.name("darkMode")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.darkMode)
      writer.name("showTimeblockCompletionConfirmation")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.showTimeblockCompletionConfirmation)
      writer.name("showTimeblockAssignedWithinOrganizations")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.showTimeblockAssignedWithinOrganizations)
      writer.name("showEventAttendeeWithinOrganizations")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.showEventAttendeeWithinOrganizations)
    }
  }

  /**
   * Reads one entry of the eventRecentlyInvited list, made of an id and an email, both required.
   */
  object EventRecentlyInvited : Adapter<ViewerQuery.EventRecentlyInvited> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "email"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerQuery.EventRecentlyInvited {
      var id: String? = null
      var email: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return ViewerQuery.EventRecentlyInvited(
        id = id!!,
        email = email!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewerQuery.EventRecentlyInvited) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
  }

  /**
   * Same two required fields as EventRecentlyInvited, but it builds the separate
   * ViewerQuery.ProjectRecentlyInvited type, so the two adapters are not interchangeable.
   */
  object ProjectRecentlyInvited : Adapter<ViewerQuery.ProjectRecentlyInvited> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "email"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerQuery.ProjectRecentlyInvited {
      var id: String? = null
      var email: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return ViewerQuery.ProjectRecentlyInvited(
        id = id!!,
        email = email!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewerQuery.ProjectRecentlyInvited) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
  }

  /**
   * Wraps the ProjectF fragment in the same way that Workspace wraps WorkspaceF; every field is
   * read by the fragment adapter.
   */
  object SharedProject : Adapter<ViewerQuery.SharedProject> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerQuery.SharedProject {
      // Needs the buffered reader from obj(true) in Viewer; rewinding puts the fragment adapter
      // back at the first field of the shared project object.
      reader.rewind()

      val projectF = ProjectFImpl_ResponseAdapter.ProjectF.fromJson(reader, customScalarAdapters)
      return ViewerQuery.SharedProject(
        projectF = projectF
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewerQuery.SharedProject) {
      // Writes the fragment's fields directly into the surrounding object, matching what fromJson
      // reads.
      ProjectFImpl_ResponseAdapter.ProjectF.toJson(writer, customScalarAdapters, value.projectF)
    }
  }

  /**
   * Root adapter of the query result; its only field is "viewer", and it is the entry point that
   * leads to every other adapter in this object.
   */
  object Data : Adapter<ViewerQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "viewer"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerQuery.Data {
      var viewer: ViewerQuery.Viewer? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens the nested viewer object before Viewer.fromJson reads its fields and
          // closes it afterwards.
          0 -> viewer = Viewer.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A response without a "viewer" key, or with viewer set to null, reaches viewer!! with null
      // and fails the whole result.
      return ViewerQuery.Data(
        viewer = viewer!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewerQuery.Data) {
      writer.name("viewer")
      // The write side mirrors the read: the name, then the viewer object wrapped by obj().
      Viewer.obj().toJson(writer, customScalarAdapters, value.viewer)
    }
  }

  /**
   * Reads one app integration connection; some nested objects here are optional (calendar params,
   * project, team) while others are required (linked account, workspace).
   */
  object AppConnection : Adapter<ViewerQuery.AppConnection> {
    val RESPONSE_NAMES: List<String> = listOf(
      "appType",
      "createdAt",
      "externalLinkedAccount",
      "googleCalendarParams",
      "id",
      "project",
      "scheduledEventDefaultColor",
      "syncError",
      "syncStatus",
      "syncedAt",
      "team",
      "title",
      "workspace"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerQuery.AppConnection {
      var appType: AppIntegrationConnectionType? = null
      // createdAt is an untyped value that must be present; syncedAt further down is untyped as
      // well but may be null.
      var createdAt: Any? = null
      var externalLinkedAccount: ViewerQuery.ExternalLinkedAccount? = null
      var googleCalendarParams: ViewerQuery.GoogleCalendarParams? = null
      var id: String? = null
      var project: ViewerQuery.Project? = null
      var scheduledEventDefaultColor: String? = null
      var syncError: String? = null
      var syncStatus: AppIntegrationConnectionSyncStatus? = null
      var syncedAt: Any? = null
      var team: ViewerQuery.Team? = null
      var title: String? = null
      var workspace: ViewerQuery.Workspace1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> appType = AppIntegrationConnectionType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> externalLinkedAccount = ExternalLinkedAccount.obj().fromJson(reader, customScalarAdapters)
          // nullable() lets the JSON null through as a null instead of handing it to the object
          // adapter, so a connection without Google Calendar settings still parses.
          3 -> googleCalendarParams = GoogleCalendarParams.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> project = Project.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> scheduledEventDefaultColor = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> syncError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> syncStatus = AppIntegrationConnectionSyncStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          9 -> syncedAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          10 -> team = Team.obj().nullable().fromJson(reader, customScalarAdapters)
          11 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> workspace = Workspace1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // googleCalendarParams, project, syncError, syncedAt and team are passed without !!, so
      // their absence is allowed. The other eight fields are required, so for example a connection
      // without "title" throws here.
      return ViewerQuery.AppConnection(
        appType = appType!!,
        createdAt = createdAt!!,
        externalLinkedAccount = externalLinkedAccount!!,
        googleCalendarParams = googleCalendarParams,
        id = id!!,
        project = project,
        scheduledEventDefaultColor = scheduledEventDefaultColor!!,
        syncError = syncError,
        syncStatus = syncStatus!!,
        syncedAt = syncedAt,
        team = team,
        title = title!!,
        workspace = workspace!!
      )
    }

    /**
     * Writes all thirteen fields in list order; the nullable ones go through the nullable or
     * NullableString/NullableAny adapters, which emit JSON null when the value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewerQuery.AppConnection) {
      writer.name("appType")
      AppIntegrationConnectionType_ResponseAdapter.toJson(writer, customScalarAdapters, value.appType)
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("externalLinkedAccount")
      ExternalLinkedAccount.obj().toJson(writer, customScalarAdapters,
          value.externalLinkedAccount)
      writer.name("googleCalendarParams")
      GoogleCalendarParams.obj().nullable().toJson(writer, customScalarAdapters,
          value.googleCalendarParams)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("project")
      Project.obj().nullable().toJson(writer, customScalarAdapters, value.project)
      writer.name("scheduledEventDefaultColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.scheduledEventDefaultColor)
      writer.name("syncError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.syncError)
      writer.name("syncStatus")
      AppIntegrationConnectionSyncStatus_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.syncStatus)
      writer.name("syncedAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.syncedAt)
      writer.name("team")
      Team.obj().nullable().toJson(writer, customScalarAdapters, value.team)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("workspace")
      Workspace1.obj().toJson(writer, customScalarAdapters, value.workspace)
    }
  }

  /**
   * Reads the linked account attached to a connection, with five required fields, two of them
   * enums decoded by generated adapters.
   */
  object ExternalLinkedAccount : Adapter<ViewerQuery.ExternalLinkedAccount> {
    val RESPONSE_NAMES: List<String> = listOf(
      "createdAt",
      "id",
      "name",
      "provider",
      "state"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerQuery.ExternalLinkedAccount {
      var createdAt: Any? = null
      var id: String? = null
      var name: String? = null
      var provider: Oauth2Provider? = null
      var state: UserExternalLinkedAccountState? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> provider = Oauth2Provider_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> state = UserExternalLinkedAccountState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ViewerQuery.ExternalLinkedAccount(
        createdAt = createdAt!!,
        id = id!!,
        name = name!!,
        provider = provider!!,
        state = state!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewerQuery.ExternalLinkedAccount) {
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("provider")
      Oauth2Provider_ResponseAdapter.toJson(writer, customScalarAdapters, value.provider)
      writer.name("state")
      UserExternalLinkedAccountState_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.state)
    }
  }

  /**
   * Reads the optional team reference of a connection, which holds only a required id;
   * AppConnection wraps it in nullable() so that a null team never reaches this adapter.
   */
  object Team : Adapter<ViewerQuery.Team> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerQuery.Team {
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return ViewerQuery.Team(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewerQuery.Team) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads the Google Calendar settings of a connection; when the object is present, both
   * calendarId and calendarSummary are required.
   */
  object GoogleCalendarParams : Adapter<ViewerQuery.GoogleCalendarParams> {
    val RESPONSE_NAMES: List<String> = listOf(
      "calendarId",
      "calendarSummary"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerQuery.GoogleCalendarParams {
      var calendarId: String? = null
      var calendarSummary: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> calendarId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> calendarSummary = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return ViewerQuery.GoogleCalendarParams(
        calendarId = calendarId!!,
        calendarSummary = calendarSummary!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewerQuery.GoogleCalendarParams) {
      writer.name("calendarId")
      StringAdapter.toJson(writer, customScalarAdapters, value.calendarId)
      writer.name("calendarSummary")
      StringAdapter.toJson(writer, customScalarAdapters, value.calendarSummary)
    }
  }

  /**
   * Reads the optional project reference of a connection, which holds only an id; like Team, it is
   * reached through nullable() in AppConnection.
   */
  object Project : Adapter<ViewerQuery.Project> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerQuery.Project {
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return ViewerQuery.Project(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewerQuery.Project) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * A separate type from Workspace: it carries only the required id of the connection's workspace
   * and reads it directly, with no fragment and no rewind.
   */
  object Workspace1 : Adapter<ViewerQuery.Workspace1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerQuery.Workspace1 {
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return ViewerQuery.Workspace1(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewerQuery.Workspace1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Has the same five fields and the same field adapters as ExternalLinkedAccount, but it builds
   * ViewerQuery.LinkedAccount for the elements of the viewer's linkedAccounts list.
   */
  object LinkedAccount : Adapter<ViewerQuery.LinkedAccount> {
    val RESPONSE_NAMES: List<String> = listOf(
      "createdAt",
      "id",
      "name",
      "provider",
      "state"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerQuery.LinkedAccount {
      var createdAt: Any? = null
      var id: String? = null
      var name: String? = null
      var provider: Oauth2Provider? = null
      var state: UserExternalLinkedAccountState? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> provider = Oauth2Provider_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> state = UserExternalLinkedAccountState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ViewerQuery.LinkedAccount(
        createdAt = createdAt!!,
        id = id!!,
        name = name!!,
        provider = provider!!,
        state = state!!
      )
    }

    /**
     * Writes the five fields in list order, so a value written here can be read back by fromJson
     * into an equal LinkedAccount.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewerQuery.LinkedAccount) {
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("provider")
      Oauth2Provider_ResponseAdapter.toJson(writer, customScalarAdapters, value.provider)
      writer.name("state")
      UserExternalLinkedAccountState_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.state)
    }
  }
}
