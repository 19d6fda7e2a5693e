/*
 * Converts the update-project mutation response, a single required boolean updateProject, between
 * JSON and UpdateProjectMutation.Data.
 */
package com.obvolin.obvolin.Project.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Project.UpdateProjectMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "unused", "INAPPLICABLE_JVM_NAME", "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
object UpdateProjectMutation_ResponseAdapter {
  object Data : Adapter<UpdateProjectMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "updateProject"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateProjectMutation.Data {
      // Stays null until selectName returns 0 for updateProject. A response without that field
      // ends the loop with the value still null, and the !! below then throws
      // NullPointerException.
      var updateProject: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter expects a boolean value here; the nullable local only tracks whether
          // the field was seen.
          0 -> updateProject = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateProjectMutation.Data(
        updateProject = updateProject!!
      )
    }

    /**
     * Writes the field name then the boolean, leaving the opening and closing of the object to the
     * caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateProjectMutation.Data
    ) {
      writer.name("updateProject")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.updateProject)
    }
  }
}
