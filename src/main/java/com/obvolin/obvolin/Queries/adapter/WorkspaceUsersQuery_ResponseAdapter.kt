/*
 * Converts the JSON response of WorkspaceUsersQuery into its Data, Workspace, Participant, Team
 * and User classes, and writes those classes back out as JSON. Reading goes from Data into
 * Workspace, then into a list of Participant objects. Each participant may hold a Team and holds
 * one User, whose fields come from the UserF fragment adapter. The Data, Workspace, Participant
 * and Team adapters gather fields into local nullable variables while the reader yields known
 * names, then build the result. There, `!!` turns an absent required field into a
 * NullPointerException. Writing emits fields in the same order as RESPONSE_NAMES.
 */
package com.obvolin.obvolin.Queries.adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.WorkspaceUsersQuery
import com.obvolin.obvolin.fragment.UserFImpl_ResponseAdapter

object WorkspaceUsersQuery_ResponseAdapter {
  object Data : com.apollographql.apollo3.api.Adapter<WorkspaceUsersQuery.Data> {
    /**
     * Positions in this list are the indices selectName returns, so the when branches depend on
     * its order; "workspace" maps to 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("workspace")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): WorkspaceUsersQuery.Data {
      var _workspace: WorkspaceUsersQuery.Workspace? = null
      // The loop ends on any selectName result outside the listed indices, and fields may arrive
      // in any order before that.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _workspace = Workspace.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response lacked "workspace", _workspace is still null here and `!!` throws rather
      // than returning a partial Data.
      return WorkspaceUsersQuery.Data(
        workspace = _workspace!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: WorkspaceUsersQuery.Data) {
      writer.name("workspace")
      // The obj() wrapper writes the object's braces around the fields that Workspace.toJson
      // emits.
      Workspace.obj().toJson(writer, customScalarAdapters, value.workspace)
    }
  }

  object Workspace : com.apollographql.apollo3.api.Adapter<WorkspaceUsersQuery.Workspace> {
    /**
     * Index 0 is workspaceId and 1 is participants; for example the key "participants" yields 1
     * and is decoded as a list of Participant objects.
     */
    val RESPONSE_NAMES: List<String> = listOf("workspaceId", "participants")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): WorkspaceUsersQuery.Workspace {
      var _workspaceId: String? = null
      var _participants: List<WorkspaceUsersQuery.Participant>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _workspaceId = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          // list() applies the object adapter to each array element, with no nullable() around the
          // elements, matching the non-null element type.
          1 -> _participants = Participant.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WorkspaceUsersQuery.Workspace(
        workspaceId = _workspaceId!!,
        participants = _participants!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: WorkspaceUsersQuery.Workspace) {
      writer.name("workspaceId")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.workspaceId)

      writer.name("participants")
      Participant.obj().list().toJson(writer, customScalarAdapters, value.participants)
    }
  }

  object Participant : com.apollographql.apollo3.api.Adapter<WorkspaceUsersQuery.Participant> {
    /**
     * The order fixes the indices: id 0, teamRole 1, team 2, role 3, status 4, user 5. teamRole
     * and role share one enum adapter but differ in nullability.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "teamRole", "team", "role", "status", "user")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): WorkspaceUsersQuery.Participant {
      var _id: String? = null
      var _teamRole: com.obvolin.obvolin.type.UserParticipantSystemRole? = null
      var _team: WorkspaceUsersQuery.Team? = null
      var _role: com.obvolin.obvolin.type.UserParticipantSystemRole? = null
      var _status: com.obvolin.obvolin.type.UserParticipantStatus? = null
      var _user: WorkspaceUsersQuery.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null through as null, so teamRole and team may stay null,
          // unlike role and status.
          1 -> _teamRole = com.obvolin.obvolin.type.adapter.UserParticipantSystemRole_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _team = Team.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _role = com.obvolin.obvolin.type.adapter.UserParticipantSystemRole_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> _status = com.obvolin.obvolin.type.adapter.UserParticipantStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The true argument makes obj() buffer the object, which the rewind in User.fromJson
          // relies on.
          5 -> _user = User.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id, role, status or user throws here. For example, a participant with no
      // teamRole or team keys still builds, with both left null.
      return WorkspaceUsersQuery.Participant(
        id = _id!!,
        teamRole = _teamRole,
        team = _team,
        role = _role!!,
        status = _status!!,
        user = _user!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: WorkspaceUsersQuery.Participant) {
      writer.name("id")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("teamRole")
      com.obvolin.obvolin.type.adapter.UserParticipantSystemRole_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.teamRole)

      writer.name("team")
      Team.obj().nullable().toJson(writer, customScalarAdapters, value.team)

      writer.name("role")
      com.obvolin.obvolin.type.adapter.UserParticipantSystemRole_ResponseAdapter.toJson(writer, customScalarAdapters, value.role)

      writer.name("status")
      com.obvolin.obvolin.type.adapter.UserParticipantStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("user")
      User.obj(true).toJson(writer, customScalarAdapters, value.user)
    }
  }

  object Team : com.apollographql.apollo3.api.Adapter<WorkspaceUsersQuery.Team> {
    val RESPONSE_NAMES: List<String> = listOf("teamId")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): WorkspaceUsersQuery.Team {
      var _teamId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _teamId = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WorkspaceUsersQuery.Team(
        teamId = _teamId!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: WorkspaceUsersQuery.Team) {
      writer.name("teamId")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
    }
  }

  /**
   * User has no fields or RESPONSE_NAMES of its own; it hands the whole object to the UserF
   * fragment adapter and wraps the result as userF.
   */
  object User : com.apollographql.apollo3.api.Adapter<WorkspaceUsersQuery.User> {

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): WorkspaceUsersQuery.User {
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val userF = UserFImpl_ResponseAdapter.UserF.fromJson(reader, customScalarAdapters)
      return WorkspaceUsersQuery.User(
        userF = userF
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: WorkspaceUsersQuery.User) {
      UserFImpl_ResponseAdapter.UserF.toJson(writer, customScalarAdapters, value.userF)
    }
  }
}
