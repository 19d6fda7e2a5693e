/*
 * Converts the project-deleted subscription response between JSON and its typed model. Data,
 * ProjectDeleted and Project each handle one level of nesting. Each hands its nested value to the
 * next adapter through obj(), which opens and closes the inner JSON object around the call. Each
 * fromJson collects fields in a loop keyed by RESPONSE_NAMES and enforces the required ones with
 * !!. Each toJson writes the same fields back in a fixed order.
 */
package com.obvolin.obvolin.Project.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Project.ProjectDeletedEventsSubscription

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "unused", "INAPPLICABLE_JVM_NAME", "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
object ProjectDeletedEventsSubscription_ResponseAdapter {
  object Data : Adapter<ProjectDeletedEventsSubscription.Data> {
    /**
     * A field's position in this list is the index selectName returns, so position 0 maps to the
     * single branch in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "projectDeleted"
    )

    /**
     * Reads fields until selectName gives anything other than 0. If the JSON has no
     * projectDeleted, the variable stays null and the !! below throws NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProjectDeletedEventsSubscription.Data {
      var projectDeleted: ProjectDeletedEventsSubscription.ProjectDeleted? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> projectDeleted = ProjectDeleted.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProjectDeletedEventsSubscription.Data(
        projectDeleted = projectDeleted!!
      )
    }

    /**
     * Writes only the field name and its value; beginning and ending the enclosing object is left
     * to whoever calls this adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProjectDeletedEventsSubscription.Data
    ) {
      writer.name("projectDeleted")
      ProjectDeleted.obj().toJson(writer, customScalarAdapters, value.projectDeleted)
    }
  }

  object ProjectDeleted : Adapter<ProjectDeletedEventsSubscription.ProjectDeleted> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "transaction",
      "project"
    )

    /**
     * Fields may arrive in either order, because each selectName result picks its own branch: 0
     * for transaction, 1 for project. transaction may stay null, since it is read with
     * NullableStringAdapter and passed on as is. A missing project makes project!! throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProjectDeletedEventsSubscription.ProjectDeleted {
      var transaction: String? = null
      var project: ProjectDeletedEventsSubscription.Project? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> project = Project.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProjectDeletedEventsSubscription.ProjectDeleted(
        transaction = transaction,
        project = project!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProjectDeletedEventsSubscription.ProjectDeleted
    ) {
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)

      writer.name("project")
      Project.obj().toJson(writer, customScalarAdapters, value.project)
    }
  }

  object Project : Adapter<ProjectDeletedEventsSubscription.Project> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "id"
    )

    /**
     * id is required: StringAdapter expects a string value, and an absent field leaves id null so
     * id!! throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProjectDeletedEventsSubscription.Project {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProjectDeletedEventsSubscription.Project(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProjectDeletedEventsSubscription.Project
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
