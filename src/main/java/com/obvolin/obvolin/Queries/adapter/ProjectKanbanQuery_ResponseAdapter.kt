/*
 * Reads and writes the data of a project query that selects only the project's id. Data finds the
 * "project" key and hands its object to Project, which keeps the "id" string. Both fields are
 * required, so a response without either one throws at the !! checks. Neither adapter calls
 * rewind, so the object adapter here is used unbuffered.
 */
package com.obvolin.obvolin.Queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Queries.ProjectKanbanQuery

object ProjectKanbanQuery_ResponseAdapter {
  /**
   * @nodoc
   */
  object Data : Adapter<ProjectKanbanQuery.Data> {
    val RESPONSE_NAMES = listOf<String>("project")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProjectKanbanQuery.Data {
      var _project: ProjectKanbanQuery.Project? = null
      while (true) {
        // The loop runs until selectName gives an index outside RESPONSE_NAMES; for
        // {"project":{"id":"p1"}} it yields 0 once and then breaks.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _project = Project.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProjectKanbanQuery.Data(
        project = _project!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProjectKanbanQuery.Data
    ) {
      writer.name("project")
      Project.obj().toJson(writer, customScalarAdapters, value.project)
    }
  }

  /**
   * @nodoc
   */
  object Project : Adapter<ProjectKanbanQuery.Project> {
    val RESPONSE_NAMES = listOf<String>("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProjectKanbanQuery.Project {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter reads a non-null string, so _id stays null only if the "id" key never
          // appears.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProjectKanbanQuery.Project(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProjectKanbanQuery.Project
    ) {
      // The name goes first and the value second, the order JsonWriter needs inside an object.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
