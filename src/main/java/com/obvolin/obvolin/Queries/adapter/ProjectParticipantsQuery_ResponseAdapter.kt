/*
 * Converts the data of a project participants query to ProjectParticipantsQuery.Data and back,
 * nesting four adapters: Data, Project, Participant and User. Each fromJson loops over selectName
 * and stores the value for each listed key in a local variable. When the loop ends, it builds the
 * result and uses !! on every required field. Each toJson writes the same keys in list order.
 * Nothing here reads a fragment, so every object adapter is unbuffered and no rewind takes place.
 */
package com.obvolin.obvolin.Queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Queries.ProjectParticipantsQuery
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole
import com.obvolin.obvolin.type.adapter.UserParticipantStatus_ResponseAdapter
import com.obvolin.obvolin.type.adapter.UserParticipantSystemRole_ResponseAdapter

object ProjectParticipantsQuery_ResponseAdapter {
  /**
   * @nodoc
   */
  object Data : Adapter<ProjectParticipantsQuery.Data> {
    /**
     * selectName returns a position in this list, and the when below maps that position to a
     * field.
     */
    val RESPONSE_NAMES = listOf<String>("project")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProjectParticipantsQuery.Data {
      var _project: ProjectParticipantsQuery.Project? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The project object is read without buffering because Project never rewinds.
          0 -> _project = Project.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProjectParticipantsQuery.Data(
        project = _project!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProjectParticipantsQuery.Data
    ) {
      writer.name("project")
      Project.obj(false).toJson(writer, customScalarAdapters, value.project)
    }
  }

  /**
   * @nodoc
   */
  object Project : Adapter<ProjectParticipantsQuery.Project> {
    /**
     * Index 0 is "id" and 1 is "participants"; the keys may come in either order because each
     * branch fills its own variable.
     */
    val RESPONSE_NAMES = listOf<String>("id", "participants")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProjectParticipantsQuery.Project {
      var _id: String? = null
      var _participants: List<ProjectParticipantsQuery.Participant>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each array element becomes a Participant; an empty array gives an empty list, which
          // still passes the !! check.
          1 -> _participants = Participant.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProjectParticipantsQuery.Project(
        id = _id!!,
        participants = _participants!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProjectParticipantsQuery.Project
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("participants")
      // The list adapter writes a JSON array and applies the Participant adapter to each element.
      Participant.obj(false).list().toJson(writer, customScalarAdapters,
          value.participants)
    }
  }

  /**
   * @nodoc
   */
  object Participant : Adapter<ProjectParticipantsQuery.Participant> {
    /**
     * All four keys are required: the !! calls in the return throw if any of them was never read.
     */
    val RESPONSE_NAMES = listOf<String>("id", "user", "status", "role")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProjectParticipantsQuery.Participant {
      var _id: String? = null
      var _user: ProjectParticipantsQuery.User? = null
      var _status: UserParticipantStatus? = null
      var _role: UserParticipantSystemRole? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _user = User.obj(false).fromJson(reader, customScalarAdapters)
          // The raw status and role values are turned into UserParticipantStatus and
          // UserParticipantSystemRole by their own response adapters.
          2 -> _status = UserParticipantStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _role = UserParticipantSystemRole_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Any of id, user, status or role left null means its key was missing, and the matching !!
      // throws a NullPointerException.
      return ProjectParticipantsQuery.Participant(
        id = _id!!,
        user = _user!!,
        status = _status!!,
        role = _role!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProjectParticipantsQuery.Participant
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("user")
      User.obj(false).toJson(writer, customScalarAdapters, value.user)

      writer.name("status")
      UserParticipantStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("role")
      UserParticipantSystemRole_ResponseAdapter.toJson(writer, customScalarAdapters, value.role)

    }
  }

  /**
   * @nodoc
   */
  object User : Adapter<ProjectParticipantsQuery.User> {
    /**
     * Only userId and email are required; fullName and avatar may be missing or JSON null.
     */
    val RESPONSE_NAMES = listOf<String>("userId", "fullName", "email", "avatar")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProjectParticipantsQuery.User {
      var _userId: String? = null
      var _fullName: String? = null
      var _email: String? = null
      var _avatar: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userId = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null, so fullName can end up null through an
          // explicit null or a missing key.
          1 -> _fullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _email = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // fullName and avatar skip the !! check, so {"userId":"u1","email":"e1"} yields a User with
      // fullName = null and avatar = null.
      return ProjectParticipantsQuery.User(
        userId = _userId!!,
        fullName = _fullName,
        email = _email!!,
        avatar = _avatar
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProjectParticipantsQuery.User
    ) {
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)

      writer.name("fullName")
      // A null fullName is written as a JSON null, so the key always appears in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullName)

      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)

      writer.name("avatar")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
    }
  }
}
