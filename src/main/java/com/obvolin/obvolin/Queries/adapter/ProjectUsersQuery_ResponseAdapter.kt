/*
 * Converts the ProjectUsersQuery response between JSON and its Kotlin data classes, with one
 * adapter per level of nesting. Data reads the project object through Project, and Project reads
 * an id and a users array. Each element of that array is passed whole to the user fragment adapter
 * through User. Reading and writing follow the same path of adapters, so the written JSON keeps
 * the field names that fromJson expects.
 */
package com.obvolin.obvolin.Queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.ProjectUsersQuery
import com.obvolin.obvolin.fragment.UserFImpl_ResponseAdapter

object ProjectUsersQuery_ResponseAdapter {
  object Data: Adapter<ProjectUsersQuery.Data> {
    val RESPONSE_NAMES = listOf("project")
    /**
     * Loops until selectName stops returning indexes into RESPONSE_NAMES; a repeated project field
     * overwrites the earlier value, and if project never appears the !! at the return throws
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectUsersQuery.Data {
      var _project: ProjectUsersQuery.Project? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Project is wrapped with the unbuffered obj() because it reads its own fields by name
          // and never rewinds.
          0 -> _project = Project.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProjectUsersQuery.Data(
        project = _project!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        ProjectUsersQuery.Data) {
      writer.name("project")
      Project.obj().toJson(writer, customScalarAdapters, value.project)
    }
  }

  object Project: Adapter<ProjectUsersQuery.Project> {
    val RESPONSE_NAMES = listOf("id", "users")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProjectUsersQuery.Project {
      var _id: String? = null
      var _users: List<ProjectUsersQuery.User>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each array element is wrapped with obj(true) so the object is buffered and
          // User.fromJson can rewind it; an empty array gives an empty list, while a missing users
          // field fails the !! below.
          1 -> _users = User.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProjectUsersQuery.Project(
        id = _id!!,
        users = _users!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        ProjectUsersQuery.Project) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("users")
      User.obj(true).list().toJson(writer, customScalarAdapters, value.users)
    }
  }

  object User: Adapter<ProjectUsersQuery.User> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProjectUsersQuery.User {
      // Goes back to the first field of the buffered user object so the fragment adapter reads the
      // whole object; this depends on the obj(true) wrapper used for the users list.
      reader.rewind()
      val userF = UserFImpl_ResponseAdapter.UserF.fromJson(reader, customScalarAdapters)
      return ProjectUsersQuery.User(
        userF = userF
      )
    }

    /**
     * No field name is written here: the fragment writes its fields into the object that the
     * obj(true) wrapper opens.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectUsersQuery.User) {
      UserFImpl_ResponseAdapter.UserF.toJson(writer, customScalarAdapters,
          value.userF)
    }
  }
}
