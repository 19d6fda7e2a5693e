/*
 * Converts the mutation response object to CreateAppConnectionMutation.Data and back. It holds a
 * single non-null Boolean stored under the JSON key "createAppIntegration". fromJson reads that
 * key through BooleanAdapter inside a selectName loop, and toJson writes the same key, so a round
 * trip preserves the value. Opening and closing the surrounding JSON object is left to the caller.
 */
package com.obvolin.obvolin.Auth.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Auth.CreateAppConnectionMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
        "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
        "RemoveRedundantQualifierName", "UnusedImport", "unused", "REDUNDANT_PROJECTION",
        "DEPRECATION")
object CreateAppConnectionMutation_ResponseAdapter {
  object Data : Adapter<CreateAppConnectionMutation.Data> {
    /**
     * The key read here is "createAppIntegration", and toJson below must write the identical
     * string for its output to parse back. Index 0 in this list is what the when branch matches.
     */
    val RESPONSE_NAMES: List<String> = listOf("createAppIntegration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateAppConnectionMutation.Data {
      var _createAppIntegration: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any selectName result other than 0 breaks the loop. A repeated key simply replaces the
          // stored value.
          0 -> _createAppIntegration = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateAppConnectionMutation.Data(
        createAppIntegration = _createAppIntegration!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateAppConnectionMutation.Data
    ) {
      writer.name("createAppIntegration")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.createAppIntegration)
    }
  }
}
