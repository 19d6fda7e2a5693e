/*
 * Converts the project-updated subscription response between JSON and its typed model. Data reads
 * projectUpdated, and ProjectUpdated reads transaction and project. Project does not list any
 * fields and instead delegates the whole project object to the ProjectF fragment adapter. Project
 * rewinds the reader before that adapter reads, which is why ProjectUpdated wraps it with
 * obj(true), the buffered form of the object wrapper.
 */
package com.obvolin.obvolin.Project.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Project.ProjectUpdatedEventsSubscription
import com.obvolin.obvolin.fragment.ProjectFImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "unused", "INAPPLICABLE_JVM_NAME", "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
object ProjectUpdatedEventsSubscription_ResponseAdapter {
  object Data : Adapter<ProjectUpdatedEventsSubscription.Data> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "projectUpdated"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProjectUpdatedEventsSubscription.Data {
      var projectUpdated: ProjectUpdatedEventsSubscription.ProjectUpdated? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The plain obj() wrapper is used here because ProjectUpdated reads its fields in a
          // single pass without rewinding.
          0 -> projectUpdated = ProjectUpdated.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProjectUpdatedEventsSubscription.Data(
        projectUpdated = projectUpdated!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProjectUpdatedEventsSubscription.Data
    ) {
      writer.name("projectUpdated")
      ProjectUpdated.obj().toJson(writer, customScalarAdapters, value.projectUpdated)
    }
  }

  object ProjectUpdated : Adapter<ProjectUpdatedEventsSubscription.ProjectUpdated> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "transaction",
      "project"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProjectUpdatedEventsSubscription.ProjectUpdated {
      var transaction: String? = null
      var project: ProjectUpdatedEventsSubscription.Project? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the project object so that Project.fromJson can call reader.rewind
          // and have the fragment adapter read it from its first field.
          1 -> project = Project.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ProjectUpdatedEventsSubscription.ProjectUpdated(
        transaction = transaction,
        project = project!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProjectUpdatedEventsSubscription.ProjectUpdated
    ) {
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)

      writer.name("project")
      // Project.toJson writes no field name of its own and passes the wrapped ProjectF to the
      // fragment adapter, so the object written here holds the fragment's fields directly.
      Project.obj(true).toJson(writer, customScalarAdapters, value.project)
    }
  }

  /**
   * Has no RESPONSE_NAMES because it selects no fields of its own; the whole object is read and
   * written as the ProjectF fragment.
   */
  object Project : Adapter<ProjectUpdatedEventsSubscription.Project> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): ProjectUpdatedEventsSubscription.Project {
      // Moves the reader back to the start of the current object so the fragment adapter reads it
      // from its first field; this relies on the buffered wrapper set up by obj(true).
      reader.rewind()
      val projectF = ProjectFImpl_ResponseAdapter.ProjectF.fromJson(reader, customScalarAdapters)

      return ProjectUpdatedEventsSubscription.Project(
      projectF = projectF
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProjectUpdatedEventsSubscription.Project
    ) {
      ProjectFImpl_ResponseAdapter.ProjectF.toJson(writer, customScalarAdapters, value.projectF)
    }
  }
}
