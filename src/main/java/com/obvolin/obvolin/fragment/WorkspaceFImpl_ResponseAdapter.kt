/*
 * Converts between JSON and the WorkspaceF model tree. Each nested object pairs a fromJson, which
 * pulls fields off a JsonReader, with a toJson, which pushes them onto a JsonWriter. The
 * WorkspaceF adapter at the bottom is the entry point: it hands each nested value to the matching
 * adapter, wrapped with obj() to open and close the JSON object, list() for arrays and nullable()
 * where a JSON null is allowed. ColorType, Owner, Project, the two folders schemas, TaskStatus and
 * Team match no keys of their own. They rewind the reader and replay the whole object through a
 * fragment adapter, and every use of them here wraps them in obj(true) so the object is buffered
 * for that rewind. Every toJson writes only names and values and leaves the braces to its wrapper
 * or caller.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Adapter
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
import com.obvolin.obvolin.type.AppIntegrationConnectionSyncStatus
import com.obvolin.obvolin.type.AppIntegrationConnectionType
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole
import com.obvolin.obvolin.type.WorkspaceSubscriptionState
import com.obvolin.obvolin.type.adapter.AppIntegrationConnectionSyncStatus_ResponseAdapter
import com.obvolin.obvolin.type.adapter.AppIntegrationConnectionType_ResponseAdapter
import com.obvolin.obvolin.type.adapter.UserParticipantStatus_ResponseAdapter
import com.obvolin.obvolin.type.adapter.UserParticipantSystemRole_ResponseAdapter
import com.obvolin.obvolin.type.adapter.WorkspaceSubscriptionState_ResponseAdapter

/**
 * Covers every nested adapter in this object, silencing the name-shadowing and
 * unused-anonymous-parameter warnings for all of them at once.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object WorkspaceFImpl_ResponseAdapter {
  /**
   * Reads and writes the 14 boolean permission flags of a workspace ACL. Every flag is required,
   * so an object that lacks one fails at construction instead of defaulting to false.
   */
  public object Acl : Adapter<com.obvolin.obvolin.fragment.WorkspaceF.Acl> {
    /**
     * Order matters: selectName returns the position of a matched key in this list, and the when
     * branches in fromJson are keyed by those positions. Reordering or inserting a name without
     * renumbering the branches sends values into the wrong variables; for example, "delete" sits
     * at index 10 and must land in the delete variable.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "change_color",
      "change_logo",
      "change_name",
      "change_owner",
      "change_role",
      "change_settings",
      "create_event",
      "create_project",
      "create_task",
      "create_team",
      "delete",
      "manage_note",
      "manage_user",
      "read_settings"
    )

    /**
     * Loops over the keys of the object already opened by the Acl.obj() wrapper and stores each
     * flag as it appears, then builds the Acl. Keys may arrive in any order, and a key seen twice
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.WorkspaceF.Acl {
      // Each holder starts as null, so a key absent from the JSON can be told apart from an
      // explicit false when the object is built.
      var change_color: Boolean? = null
      var change_logo: Boolean? = null
      var change_name: Boolean? = null
      var change_owner: Boolean? = null
      var change_role: Boolean? = null
      var change_settings: Boolean? = null
      var create_event: Boolean? = null
      var create_project: Boolean? = null
      var create_task: Boolean? = null
      var create_team: Boolean? = null
      var delete: Boolean? = null
      var manage_note: Boolean? = null
      var manage_user: Boolean? = null
      var read_settings: Boolean? = null

      // Runs until selectName yields a value outside 0..13; that value falls into the else branch,
      // which is the loop's only exit.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter is not wrapped in nullable(), so a JSON null is not accepted as a flag
          // value.
          0 -> change_color = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> change_logo = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> change_name = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> change_owner = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> change_role = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> change_settings = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> create_event = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> create_project = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> create_task = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> create_team = BooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> delete = BooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> manage_note = BooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> manage_user = BooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> read_settings = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws a NullPointerException if its key never appeared. For example, a response
      // with 13 flags but no read_settings fails here, after the whole object has already been
      // consumed.
      return com.obvolin.obvolin.fragment.WorkspaceF.Acl(
        change_color = change_color!!,
        change_logo = change_logo!!,
        change_name = change_name!!,
        change_owner = change_owner!!,
        change_role = change_role!!,
        change_settings = change_settings!!,
        create_event = create_event!!,
        create_project = create_project!!,
        create_task = create_task!!,
        create_team = create_team!!,
        delete = delete!!,
        manage_note = manage_note!!,
        manage_user = manage_user!!,
        read_settings = read_settings!!
      )
    }

    /**
     * Emits the 14 flags in RESPONSE_NAMES order. There is no beginObject or endObject here,
     * because Acl.obj() in WorkspaceF.toJson supplies the braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.WorkspaceF.Acl
    ) {
      // Each name call must come right before its value, because the writer pairs the next value
      // with the last name written.
      writer.name("change_color")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_color)
      writer.name("change_logo")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_logo)
      writer.name("change_name")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_name)
      writer.name("change_owner")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_owner)
      writer.name("change_role")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_role)
      writer.name("change_settings")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_settings)
      writer.name("create_event")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.create_event)
      writer.name("create_project")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.create_project)
      writer.name("create_task")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.create_task)
      writer.name("create_team")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.create_team)
      writer.name("delete")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.delete)
      writer.name("manage_note")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.manage_note)
      writer.name("manage_user")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.manage_user)
      writer.name("read_settings")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.read_settings)
    }
  }

  /**
   * Maps one app integration connection. appType and syncStatus go through their enum response
   * adapters, while syncedAt is read as an untyped value.
   */
  public object AppConnection : Adapter<com.obvolin.obvolin.fragment.WorkspaceF.AppConnection> {
    /**
     * Positions 0..4 match the when branches in fromJson; for example, "id" is 3 and "title" is 4.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "appType",
      "syncStatus",
      "syncedAt",
      "id",
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.WorkspaceF.AppConnection {
      var appType: AppIntegrationConnectionType? = null
      var syncStatus: AppIntegrationConnectionSyncStatus? = null
      // syncedAt is kept as Any? and passed through untouched, so the model receives whatever
      // NullableAnyAdapter produced, or null when the key never appears.
      var syncedAt: Any? = null
      var id: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapters convert the JSON string into the Kotlin enum type. They have no
          // nullable() wrapper, so these fields must carry a value.
          0 -> appType = AppIntegrationConnectionType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> syncStatus = AppIntegrationConnectionSyncStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> syncedAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // syncedAt is the only field built without !!, so it alone may be missing; a missing
      // appType, syncStatus, id or title throws here.
      return com.obvolin.obvolin.fragment.WorkspaceF.AppConnection(
        appType = appType!!,
        syncStatus = syncStatus!!,
        syncedAt = syncedAt,
        id = id!!,
        title = title!!
      )
    }

    /**
     * Always writes all five keys. A null syncedAt goes through NullableAnyAdapter and is written
     * as JSON null, not left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.WorkspaceF.AppConnection
    ) {
      writer.name("appType")
      AppIntegrationConnectionType_ResponseAdapter.toJson(writer, customScalarAdapters, value.appType)
      writer.name("syncStatus")
      AppIntegrationConnectionSyncStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.syncStatus)
      writer.name("syncedAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.syncedAt)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Wraps a ColorTypeF fragment. It reads no fields itself and replays the whole object through
   * the fragment adapter.
   */
  public object ColorType : Adapter<com.obvolin.obvolin.fragment.WorkspaceF.ColorType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.WorkspaceF.ColorType {
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // The rewind before this call needs a buffered object. Both Settings paths reach this
      // adapter through ColorType.obj(true), which buffers each color type element so it can be
      // read again here.
      val fragmentMap: ColorTypeF = ColorTypeFImpl_ResponseAdapter.ColorTypeF.fromJson(reader, customScalarAdapters)
      // The model only holds the fragment, so any data the fragment adapter does not read is not
      // kept.
      return com.obvolin.obvolin.fragment.WorkspaceF.ColorType(
        colorTypeF = fragmentMap
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.WorkspaceF.ColorType
    ) {
      // Writes the fragment's fields straight into the object opened by the obj(true) wrapper, so
      // they appear as that object's own keys and are not nested under a colorTypeF key.
      ColorTypeFImpl_ResponseAdapter.ColorTypeF.toJson(writer, customScalarAdapters, value.colorTypeF)
    }
  }

  /**
   * A folder entry made of two required strings; if either is missing, construction throws.
   */
  public object Folder : Adapter<com.obvolin.obvolin.fragment.WorkspaceF.Folder> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.WorkspaceF.Folder {
      var id: String? = null
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A folder object without id or name fails here, after its keys have been read.
      return com.obvolin.obvolin.fragment.WorkspaceF.Folder(
        id = id!!,
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.WorkspaceF.Folder
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Wraps the workspace owner as a UserF fragment, decoded by replaying the whole owner object.
   */
  public object Owner : Adapter<com.obvolin.obvolin.fragment.WorkspaceF.Owner> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.WorkspaceF.Owner {
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // WorkspaceF reaches this adapter only through Owner.obj(true), which buffers the owner
      // object before the rewind above.
      val fragmentMap: UserF = UserFImpl_ResponseAdapter.UserF.fromJson(reader, customScalarAdapters)
      return com.obvolin.obvolin.fragment.WorkspaceF.Owner(
        userF = fragmentMap
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.WorkspaceF.Owner
    ) {
      // The UserF fields become the keys of the owner object that the wrapper opens in
      // WorkspaceF.toJson.
      UserFImpl_ResponseAdapter.UserF.toJson(writer, customScalarAdapters, value.userF)
    }
  }

  /**
   * Decodes one workspace participant. teamRole and team are optional, while id, role, status and
   * user are required.
   */
  public object Participant : Adapter<com.obvolin.obvolin.fragment.WorkspaceF.Participant> {
    /**
     * teamRole and role use the same enum type but are separate keys, at positions 1 and 3.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "teamRole",
      "team",
      "role",
      "status",
      "user"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.WorkspaceF.Participant {
      var id: String? = null
      var teamRole: UserParticipantSystemRole? = null
      var team: com.obvolin.obvolin.fragment.WorkspaceF.Team1? = null
      var role: UserParticipantSystemRole? = null
      var status: UserParticipantStatus? = null
      var user: com.obvolin.obvolin.fragment.WorkspaceF.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() checks for a JSON null and returns null without calling the enum adapter;
          // otherwise it decodes the enum.
          1 -> teamRole = UserParticipantSystemRole_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // The wrapper order matters: nullable() sits outside obj(), so a null is handled before
          // any brace is expected. For example, "team": null gives null, and "team":
          // {"teamId":"t1"} gives Team1 with teamId "t1".
          2 -> team = Team1.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> role = UserParticipantSystemRole_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> status = UserParticipantStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // user has no nullable() wrapper, so the user object must be present and non-null; its
          // only field is read by the User adapter.
          5 -> user = User.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // teamRole and team stay null when their keys are missing or null, while a missing id, role,
      // status or user throws here.
      return com.obvolin.obvolin.fragment.WorkspaceF.Participant(
        id = id!!,
        teamRole = teamRole,
        team = team,
        role = role!!,
        status = status!!,
        user = user!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.WorkspaceF.Participant
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("teamRole")
      // Uses the same wrapper chain as fromJson, so a null teamRole is written as JSON null
      // instead of reaching the non-null enum adapter.
      UserParticipantSystemRole_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.teamRole)
      writer.name("team")
      // Because nullable() is outermost, a null team writes JSON null and never opens braces.
      Team1.obj().nullable().toJson(writer, customScalarAdapters, value.team)
      writer.name("role")
      UserParticipantSystemRole_ResponseAdapter.toJson(writer, customScalarAdapters, value.role)
      writer.name("status")
      UserParticipantStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * Wraps a ProjectF fragment; WorkspaceF builds one of these for each element of its projects
   * array.
   */
  public object Project : Adapter<com.obvolin.obvolin.fragment.WorkspaceF.Project> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.WorkspaceF.Project {
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // Reached only via Project.obj(true).list() in WorkspaceF, so each array element is buffered
      // before the rewind above.
      val fragmentMap: ProjectF = ProjectFImpl_ResponseAdapter.ProjectF.fromJson(reader, customScalarAdapters)
      return com.obvolin.obvolin.fragment.WorkspaceF.Project(
        projectF = fragmentMap
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.WorkspaceF.Project
    ) {
      // The ProjectF fields are written as keys of the element object itself.
      ProjectFImpl_ResponseAdapter.ProjectF.toJson(writer, customScalarAdapters, value.projectF)
    }
  }

  /**
   * Holds a FoldersSchemaF fragment for one entry of the project folders schema list.
   * TeamFoldersSchema reads and writes through the same fragment adapter and differs only in the
   * model type it builds.
   */
  public object ProjectFoldersSchema : Adapter<com.obvolin.obvolin.fragment.WorkspaceF.ProjectFoldersSchema> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.WorkspaceF.ProjectFoldersSchema {
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // Like the other fragment wrappers, this depends on WorkspaceF wrapping it in obj(true) so
      // the rewind has a buffered element to replay.
      val fragmentMap: FoldersSchemaF =
          FoldersSchemaFImpl_ResponseAdapter.FoldersSchemaF.fromJson(reader, customScalarAdapters)
      return com.obvolin.obvolin.fragment.WorkspaceF.ProjectFoldersSchema(
        foldersSchemaF = fragmentMap
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.WorkspaceF.ProjectFoldersSchema
    ) {
      FoldersSchemaFImpl_ResponseAdapter.FoldersSchemaF.toJson(writer, customScalarAdapters, value.foldersSchemaF)
    }
  }

  /**
   * Reads the workspace display settings: two required color strings and a required list of color
   * types.
   */
  public object Settings : Adapter<com.obvolin.obvolin.fragment.WorkspaceF.Settings> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "defaultTaskColor",
      "defaultScheduledEventColor",
      "colorTypes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.WorkspaceF.Settings {
      var defaultTaskColor: String? = null
      var defaultScheduledEventColor: String? = null
      var colorTypes: List<com.obvolin.obvolin.fragment.WorkspaceF.ColorType>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> defaultTaskColor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> defaultScheduledEventColor = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each array element so ColorType can rewind it. An empty array gives
          // an empty list, while a missing key throws when Settings is built.
          2 -> colorTypes = ColorType.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, so a settings object missing any of them fails here.
      return com.obvolin.obvolin.fragment.WorkspaceF.Settings(
        defaultTaskColor = defaultTaskColor!!,
        defaultScheduledEventColor = defaultScheduledEventColor!!,
        colorTypes = colorTypes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.WorkspaceF.Settings
    ) {
      writer.name("defaultTaskColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.defaultTaskColor)
      writer.name("defaultScheduledEventColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.defaultScheduledEventColor)
      writer.name("colorTypes")
      // Mirrors the read path, so each color type element is opened by the obj(true) wrapper and
      // filled with the ColorTypeF fields.
      ColorType.obj(true).list().toJson(writer, customScalarAdapters, value.colorTypes)
    }
  }

  /**
   * Wraps a TaskStatusF fragment, one for each element of WorkspaceF.taskStatuses.
   */
  public object TaskStatus : Adapter<com.obvolin.obvolin.fragment.WorkspaceF.TaskStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.WorkspaceF.TaskStatus {
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // Runs on the buffered element produced by TaskStatus.obj(true).list() in WorkspaceF.
      val fragmentMap: TaskStatusF = TaskStatusFImpl_ResponseAdapter.TaskStatusF.fromJson(reader,
          customScalarAdapters)
      return com.obvolin.obvolin.fragment.WorkspaceF.TaskStatus(
        taskStatusF = fragmentMap
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.WorkspaceF.TaskStatus
    ) {
      TaskStatusFImpl_ResponseAdapter.TaskStatusF.toJson(writer, customScalarAdapters, value.taskStatusF)
    }
  }

  /**
   * Each element of WorkspaceF.teams is decoded whole by the TeamF fragment adapter. This is
   * separate from Team1, which holds only a teamId inside a participant.
   */
  public object Team : Adapter<com.obvolin.obvolin.fragment.WorkspaceF.Team> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.WorkspaceF.Team {
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // Depends on Team.obj(true) in WorkspaceF for the buffered element that the rewind replays.
      val fragmentMap: TeamF = TeamFImpl_ResponseAdapter.TeamF.fromJson(reader, customScalarAdapters)
      return com.obvolin.obvolin.fragment.WorkspaceF.Team(
        teamF = fragmentMap
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.WorkspaceF.Team
    ) {
      TeamFImpl_ResponseAdapter.TeamF.toJson(writer, customScalarAdapters, value.teamF)
    }
  }

  /**
   * A lightweight team reference inside Participant with one required teamId. It matches its own
   * key and never rewinds, so plain obj() is enough.
   */
  public object Team1 : Adapter<com.obvolin.obvolin.fragment.WorkspaceF.Team1> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "teamId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.WorkspaceF.Team1 {
      var teamId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> teamId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if the team object is present but lacks teamId; a null team never gets here,
      // because nullable() handles it first.
      return com.obvolin.obvolin.fragment.WorkspaceF.Team1(
        teamId = teamId!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.WorkspaceF.Team1
    ) {
      writer.name("teamId")
      StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
    }
  }

  /**
   * Holds a FoldersSchemaF fragment for one entry of the team folders schema list, decoded the
   * same way as ProjectFoldersSchema.
   */
  public object TeamFoldersSchema : Adapter<com.obvolin.obvolin.fragment.WorkspaceF.TeamFoldersSchema> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.WorkspaceF.TeamFoldersSchema {
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // Runs on the element buffered by TeamFoldersSchema.obj(true).list() in WorkspaceF.
      val fragmentMap: FoldersSchemaF =
          FoldersSchemaFImpl_ResponseAdapter.FoldersSchemaF.fromJson(reader, customScalarAdapters)
      return com.obvolin.obvolin.fragment.WorkspaceF.TeamFoldersSchema(
        foldersSchemaF = fragmentMap
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.WorkspaceF.TeamFoldersSchema
    ) {
      // Writes the FoldersSchemaF fields into the element object opened by the wrapper.
      FoldersSchemaFImpl_ResponseAdapter.FoldersSchemaF.toJson(writer, customScalarAdapters, value.foldersSchemaF)
    }
  }

  /**
   * Reads only the id of a participant's user.
   */
  public object User : Adapter<com.obvolin.obvolin.fragment.WorkspaceF.User> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.WorkspaceF.User {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if the user object carries no id.
      return com.obvolin.obvolin.fragment.WorkspaceF.User(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.WorkspaceF.User
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * The entry point for a whole workspace. It matches the 17 top-level keys and hands each nested
   * value to the adapters above.
   */
  public object WorkspaceF : Adapter<com.obvolin.obvolin.fragment.WorkspaceF> {
    /**
     * Positions 0..16 drive the when in fromJson, and the same order drives the toJson output; for
     * example, "billingState" is 15 and "taskStatuses" is 16.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "avatar",
      "private",
      "teams",
      "projects",
      "projectFoldersSchema",
      "teamFoldersSchema",
      "folders",
      "settings",
      "initRankPosition",
      "appConnections",
      "owner",
      "acl",
      "participants",
      "billingState",
      "taskStatuses"
    )

    /**
     * Expects the caller to have opened the workspace object. It reads keys until selectName
     * yields a value outside 0..16, then checks that every required field arrived.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.WorkspaceF {
      var id: String? = null
      var name: String? = null
      var avatar: String? = null
      var `private`: Boolean? = null
      var teams: List<com.obvolin.obvolin.fragment.WorkspaceF.Team>? = null
      var projects: List<com.obvolin.obvolin.fragment.WorkspaceF.Project>? = null
      var projectFoldersSchema: List<com.obvolin.obvolin.fragment.WorkspaceF.ProjectFoldersSchema>? = null
      var teamFoldersSchema: List<com.obvolin.obvolin.fragment.WorkspaceF.TeamFoldersSchema>? = null
      var folders: List<com.obvolin.obvolin.fragment.WorkspaceF.Folder>? = null
      var settings: com.obvolin.obvolin.fragment.WorkspaceF.Settings? = null
      // Read as a Double, so a JSON integer such as 3 becomes 3.0.
      var initRankPosition: Double? = null
      var appConnections: List<com.obvolin.obvolin.fragment.WorkspaceF.AppConnection>? = null
      var owner: com.obvolin.obvolin.fragment.WorkspaceF.Owner? = null
      var acl: com.obvolin.obvolin.fragment.WorkspaceF.Acl? = null
      var participants: List<com.obvolin.obvolin.fragment.WorkspaceF.Participant>? = null
      var billingState: WorkspaceSubscriptionState? = null
      var taskStatuses: List<com.obvolin.obvolin.fragment.WorkspaceF.TaskStatus>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable string adapter keeps a JSON null as null; avatar is also the only
          // top-level field built without !! below.
          2 -> avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> `private` = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Fragment-backed elements use obj(true) so each one is buffered for the rewind in its
          // adapter. By contrast, folders, appConnections and participants use plain obj(),
          // because their adapters match keys directly.
          4 -> teams = Team.obj(true).list().fromJson(reader, customScalarAdapters)
          5 -> projects = Project.obj(true).list().fromJson(reader, customScalarAdapters)
          6 -> projectFoldersSchema =
              ProjectFoldersSchema.obj(true).list().fromJson(reader, customScalarAdapters)
          7 -> teamFoldersSchema = TeamFoldersSchema.obj(true).list().fromJson(reader, customScalarAdapters)
          // An empty folders array gives an empty list, which is fine; only a missing key fails at
          // construction.
          8 -> folders = Folder.obj().list().fromJson(reader, customScalarAdapters)
          9 -> settings = Settings.obj().fromJson(reader, customScalarAdapters)
          10 -> initRankPosition = DoubleAdapter.fromJson(reader, customScalarAdapters)
          11 -> appConnections = AppConnection.obj().list().fromJson(reader, customScalarAdapters)
          // owner is a single object, not a list, but it is still buffered for the rewind in
          // Owner.fromJson.
          12 -> owner = Owner.obj(true).fromJson(reader, customScalarAdapters)
          13 -> acl = Acl.obj().fromJson(reader, customScalarAdapters)
          // Each participant element is opened by obj() and its optional team and teamRole are
          // resolved inside Participant.
          14 -> participants = Participant.obj().list().fromJson(reader, customScalarAdapters)
          // billingState is a required enum and has no nullable() wrapper, so a JSON null is not
          // accepted.
          15 -> billingState = WorkspaceSubscriptionState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          16 -> taskStatuses = TaskStatus.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except avatar is non-null in the model, so any missing key throws a
      // NullPointerException here. For example, a response without taskStatuses fails even if the
      // other 16 keys parsed.
      return com.obvolin.obvolin.fragment.WorkspaceF(
        id = id!!,
        name = name!!,
        avatar = avatar,
        `private` = `private`!!,
        teams = teams!!,
        projects = projects!!,
        projectFoldersSchema = projectFoldersSchema!!,
        teamFoldersSchema = teamFoldersSchema!!,
        folders = folders!!,
        settings = settings!!,
        initRankPosition = initRankPosition!!,
        appConnections = appConnections!!,
        owner = owner!!,
        acl = acl!!,
        participants = participants!!,
        billingState = billingState!!,
        taskStatuses = taskStatuses!!
      )
    }

    /**
     * Writes all 17 keys in RESPONSE_NAMES order without opening or closing the outer object, so
     * the caller must provide the surrounding beginObject and endObject.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.WorkspaceF
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("avatar")
      // A null avatar is written as JSON null, so the key is always present.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
      writer.name("private")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.private)
      writer.name("teams")
      // Mirrors the read path: each team element is opened by the obj(true) wrapper and filled
      // with the TeamF fields.
      Team.obj(true).list().toJson(writer, customScalarAdapters, value.teams)
      writer.name("projects")
      Project.obj(true).list().toJson(writer, customScalarAdapters, value.projects)
      writer.name("projectFoldersSchema")
      ProjectFoldersSchema.obj(true).list().toJson(writer, customScalarAdapters, value.projectFoldersSchema)
      writer.name("teamFoldersSchema")
      TeamFoldersSchema.obj(true).list().toJson(writer, customScalarAdapters, value.teamFoldersSchema)
      writer.name("folders")
      Folder.obj().list().toJson(writer, customScalarAdapters, value.folders)
      writer.name("settings")
      // Settings.obj() opens the settings braces and Settings.toJson fills them, including its
      // nested colorTypes array.
      Settings.obj().toJson(writer, customScalarAdapters, value.settings)
      writer.name("initRankPosition")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.initRankPosition)
      writer.name("appConnections")
      AppConnection.obj().list().toJson(writer, customScalarAdapters, value.appConnections)
      writer.name("owner")
      // The owner object is opened by the wrapper and filled with the UserF fields, matching
      // Owner.fromJson.
      Owner.obj(true).toJson(writer, customScalarAdapters, value.owner)
      writer.name("acl")
      Acl.obj().toJson(writer, customScalarAdapters, value.acl)
      writer.name("participants")
      Participant.obj().list().toJson(writer, customScalarAdapters, value.participants)
      writer.name("billingState")
      WorkspaceSubscriptionState_ResponseAdapter.toJson(writer, customScalarAdapters, value.billingState)
      writer.name("taskStatuses")
      // Written last, matching its position at the end of RESPONSE_NAMES.
      TaskStatus.obj(true).list().toJson(writer, customScalarAdapters,
          value.taskStatuses)
    }
  }
}
