/*
 * Converts a project-created subscription event between JSON and the
 * ProjectCreatedEventsSubscription types. Data holds one projectCreated object, which the
 * ProjectCreated adapter parses through obj(). ProjectCreated reads a nullable transaction string
 * and a project object. Project passes the whole project object to the shared ProjectF fragment
 * adapter and wraps its result. ProjectCreated reaches Project through the buffered obj(true)
 * wrapper, because Project rewinds the reader back to the object's start.
 */
package com.obvolin.obvolin.Project.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Project.ProjectCreatedEventsSubscription
import com.obvolin.obvolin.fragment.ProjectFImpl_ResponseAdapter

object ProjectCreatedEventsSubscription_ResponseAdapter {
   object Data: Adapter<ProjectCreatedEventsSubscription.Data> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          ProjectCreatedEventsSubscription.Data {
         var _projectCreated: ProjectCreatedEventsSubscription.ProjectCreated? = null
         loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> {
                  // obj() wraps the ProjectCreated adapter so that the object's begin and end
                  // tokens are handled around its field loop.
                  _projectCreated = ProjectCreated.obj().fromJson(reader, customScalarAdapters)
                }
               else -> break@loop
             }
         }
         return ProjectCreatedEventsSubscription.Data(
            projectCreated =  _projectCreated!!
         )
      }

      val RESPONSE_NAMES: List<String> = listOf(
         "projectCreated"
      )
   
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProjectCreatedEventsSubscription.Data
      ) {
         writer.name("projectCreated")
         ProjectCreated.obj().toJson(writer, customScalarAdapters, value.projectCreated)
      }
   }
   
   /**
    * Reads and writes the event payload. "transaction" is index 0 and "project" is index 1 of
    * RESPONSE_NAMES, matching the when branches.
    */
   object ProjectCreated: Adapter<ProjectCreatedEventsSubscription.ProjectCreated> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          ProjectCreatedEventsSubscription.ProjectCreated {
         var _transaction: String? = null
         var _project: ProjectCreatedEventsSubscription.Project? = null
         loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> {
                  // transaction may be absent or null, and it is passed into the result unchanged.
                  _transaction = NullableStringAdapter.fromJson(reader,
                      customScalarAdapters)
                }
               1 -> {
                  // obj(true) buffers the project object before Project.fromJson runs, which lets
                  // its reader.rewind() return to the object's first field.
                  _project = Project.obj(true).fromJson(reader, customScalarAdapters)
                }
               else -> break@loop
             }
         }
         // Only project is asserted with !!. A missing project throws NullPointerException, while
         // a missing transaction simply yields null.
         return ProjectCreatedEventsSubscription.ProjectCreated(
            transaction =  _transaction,
            project =  _project!!
         )
      }

      val RESPONSE_NAMES: List<String> = listOf(
         "transaction",
         "project"
      )
   
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProjectCreatedEventsSubscription.ProjectCreated
      ) {
         writer.name("transaction")
         NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)
         writer.name("project")
         // Writing uses the same obj(true) wrapper as reading, so the fragment's fields are
         // emitted inside the project object.
         Project.obj(true).toJson(writer, customScalarAdapters, value.project)
      }
   }
   
   object Project: Adapter<ProjectCreatedEventsSubscription.Project> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          ProjectCreatedEventsSubscription.Project {
         // The fragment adapter reads the same object again from its start
         reader.rewind()
         // Every project field comes from the ProjectF fragment adapter, so changing that fragment
         // changes what this event carries with no edit here.
         val projectF = ProjectFImpl_ResponseAdapter.ProjectF.fromJson(reader, customScalarAdapters)
         return ProjectCreatedEventsSubscription.Project(
            projectF = projectF
         )
      }

     override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProjectCreatedEventsSubscription.Project
      ) {
         // Serialization delegates entirely to the fragment adapter, mirroring fromJson.
         ProjectFImpl_ResponseAdapter.ProjectF.toJson(writer, customScalarAdapters, value.projectF)
      }
   }
}
