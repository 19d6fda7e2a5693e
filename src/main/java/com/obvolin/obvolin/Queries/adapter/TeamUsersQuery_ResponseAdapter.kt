/*
 * Converts the TeamUsersQuery response between JSON and Kotlin objects, following the nesting of
 * the data. Data reads team, and Team reads its id and a participants array. Each Participant
 * reads an id, two roles, a status and a user, and each user object is passed whole to the user
 * fragment adapter. The role and status fields are read and written by their own generated type
 * adapters. organizationRole may be null; every other field is required, and a missing one makes
 * fromJson throw at its !!.
 */
package com.obvolin.obvolin.Queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.TeamUsersQuery
import com.obvolin.obvolin.fragment.UserFImpl_ResponseAdapter
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole
import com.obvolin.obvolin.type.adapter.UserParticipantStatus_ResponseAdapter
import com.obvolin.obvolin.type.adapter.UserParticipantSystemRole_ResponseAdapter

object TeamUsersQuery_ResponseAdapter {
  object Data: Adapter<TeamUsersQuery.Data> {
    val RESPONSE_NAMES = listOf("team")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamUsersQuery.Data {
      var _team: TeamUsersQuery.Team? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Team is wrapped with the unbuffered obj() because Team.fromJson reads its fields by
          // name and never rewinds.
          0 -> _team = Team.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamUsersQuery.Data(
        team = _team!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamUsersQuery.Data) {
      writer.name("team")
      Team.obj().toJson(writer, customScalarAdapters, value.team)
    }
  }

  object Participant: Adapter<TeamUsersQuery.Participant> {
    val RESPONSE_NAMES = listOf("id", "organizationRole", "role", "status", "user")
    /**
     * Stores each listed field as selectName reports its index, and a repeated field keeps its
     * last value. After the loop, id, role, status and user must all be set or the !! throws,
     * while organizationRole stays null when it is absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamUsersQuery.Participant {
      var _id: String? = null
      var _organizationRole: UserParticipantSystemRole? = null
      var _role: UserParticipantSystemRole? = null
      var _status: UserParticipantStatus? = null
      var _user: TeamUsersQuery.User? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() accepts a JSON null here, unlike role on the next line, which uses the same
          // adapter without it and so requires a value.
          1 -> _organizationRole = UserParticipantSystemRole_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _role = UserParticipantSystemRole_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _status = UserParticipantStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The user object is buffered with obj(true) because User.fromJson rewinds it before
          // passing it to the fragment adapter.
          4 -> _user = User.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamUsersQuery.Participant(
        id = _id!!,
        organizationRole = _organizationRole,
        role = _role!!,
        status = _status!!,
        user = _user!!
      )
    }

    /**
     * Writes the fields in the order of RESPONSE_NAMES, so the output can be read back by fromJson
     * above.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        TeamUsersQuery.Participant) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("organizationRole")
      // organizationRole is always written, as a JSON null when absent, so every name in
      // RESPONSE_NAMES appears in the output.
      UserParticipantSystemRole_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.organizationRole)
      writer.name("role")
      UserParticipantSystemRole_ResponseAdapter.toJson(writer, customScalarAdapters, value.role)
      writer.name("status")
      UserParticipantStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("user")
      User.obj(true).toJson(writer, customScalarAdapters, value.user)
    }
  }

  object Team: Adapter<TeamUsersQuery.Team> {
    val RESPONSE_NAMES = listOf("id", "participants")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamUsersQuery.Team {
      var _id: String? = null
      var _participants: List<TeamUsersQuery.Participant>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each participant element gets an unbuffered obj() because Participant reads named
          // fields and never rewinds; an empty array gives an empty participants list.
          1 -> _participants = Participant.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamUsersQuery.Team(
        id = _id!!,
        participants = _participants!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamUsersQuery.Team) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("participants")
      Participant.obj().list().toJson(writer, customScalarAdapters,
          value.participants)
    }
  }

  object User: Adapter<TeamUsersQuery.User> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamUsersQuery.User {
      // Goes back to the first field of the buffered user object so the fragment adapter reads the
      // whole object; this depends on the obj(true) wrapper in Participant.
      reader.rewind()
      val userF = UserFImpl_ResponseAdapter.UserF.fromJson(reader, customScalarAdapters)
      return TeamUsersQuery.User(
        userF = userF
      )
    }

    /**
     * The fragment writes its fields into the object opened by the obj(true) wrapper in
     * Participant.toJson, with no name or nesting added here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamUsersQuery.User) {
      UserFImpl_ResponseAdapter.UserF.toJson(writer, customScalarAdapters,
          value.userF)
    }
  }
}
