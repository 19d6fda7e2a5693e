/*
 * Converts the response of the mutation that removes a project participant, a single required
 * boolean removeProjectParticipant, between JSON and ProjectRemoveParticipantsMutation.Data.
 */
package com.obvolin.obvolin.Project.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Project.ProjectRemoveParticipantsMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "unused", "INAPPLICABLE_JVM_NAME", "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
object ProjectRemoveParticipantsMutation_ResponseAdapter {
  object Data : Adapter<ProjectRemoveParticipantsMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "removeProjectParticipant"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProjectRemoveParticipantsMutation.Data {
      // Stays null until selectName returns 0; if the field never appears, the !! on return throws
      // NullPointerException instead of building Data.
      var removeProjectParticipant: Boolean? = null
      // The loop ends only when selectName returns something other than the single known index 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> removeProjectParticipant =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProjectRemoveParticipantsMutation.Data(
        removeProjectParticipant = removeProjectParticipant!!
      )
    }

    /**
     * Writes only the name and the boolean value; the braces of the surrounding object are left to
     * the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProjectRemoveParticipantsMutation.Data
    ) {
      writer.name("removeProjectParticipant")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.removeProjectParticipant)
    }
  }
}
